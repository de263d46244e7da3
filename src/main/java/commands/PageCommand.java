package commands;

import pages.PageLink;

/** A command to a web page screen. */
public final class PageCommand {
    public final PageCommandType type;
    public final PageLink link;

    public PageCommand(PageCommandType type, PageLink link) {
        this.type = type;
        this.link = link;
    }
}

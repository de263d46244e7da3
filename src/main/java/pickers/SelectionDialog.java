package pickers;

import java.util.List;

/** A dialog with an icon, title, text and at least one action. */
public class SelectionDialog {
    public final Object icon;
    public final String title;
    public final String text;
    public final Object extra;
    public final List actions;
    public final Object footer;

    public SelectionDialog(Object icon, String title, String text, Object extra, List actions, Object footer) {
        this.icon = icon;
        this.title = title;
        this.text = text;
        this.extra = extra;
        this.actions = actions;
        this.footer = footer;
    }
}

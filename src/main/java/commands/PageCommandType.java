package commands;

/** What a web page screen is told to do. */
public enum PageCommandType {
    LOAD_PAGE_BODY
}

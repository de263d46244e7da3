package view;

/** What a list screen is asked to show. */
public enum ListViewAction {
    SHOW_PROGRESS,
    SHOW_ITEMS,
    SHOW_SELECTED,
    SHOW_MESSAGE
}

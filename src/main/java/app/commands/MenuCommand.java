package app.commands;

/**
 * Commands the side menu's presenter posts to its view.
 */
public enum MenuCommand {
    /** Payload: the list of MenuRow to show. */
    SET_MENU_ITEMS
}

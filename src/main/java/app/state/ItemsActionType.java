package app.state;

/** What the item chooser (type 10) is told. */
public enum ItemsActionType {
    SET_ITEMS
}

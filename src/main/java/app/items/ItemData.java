package app.items;

/** An item's data as last loaded. */
public interface ItemData {
}

package app.sorted;

import app.items.ItemData;

/** An item's data as its list placed it. */
public final class ItemSnapshot implements ItemData {
    public final ItemData data;

    public ItemSnapshot(ItemData data) {
        this.data = data;
    }
}

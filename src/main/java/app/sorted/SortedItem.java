package app.sorted;

import app.items.ItemData;

/** An item of a sorted list: its latest data and the snapshot its place was chosen by; refresh takes the latest. */
public final class SortedItem {
    public ItemData latest;
    public ItemSnapshot current;

    public SortedItem(ItemData data) {
        this.latest = data;
        this.current = new ItemSnapshot(data);
    }

    public void refresh() {
        this.current = new ItemSnapshot(latest);
    }
}

package app.scroll;

/** Where a list scrolls to: kind 0 brings the item at index to the middle. */
public final class ScrollTarget {
    public final int kind;
    public final int index;

    public ScrollTarget(int kind, int index) {
        this.kind = kind;
        this.index = index;
    }
}

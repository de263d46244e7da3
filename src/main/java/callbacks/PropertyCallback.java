package callbacks;

/** Names the part of a view that shows a presenter property (by kind). */
public final class PropertyCallback implements mvp.PropertyBinding {
    public final int kind;

    public PropertyCallback(int kind) {
        this.kind = kind;
    }
}

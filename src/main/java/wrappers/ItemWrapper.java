package wrappers;

/** A list item around its value. */
public class ItemWrapper {
    public final Object value;

    public ItemWrapper(Object value) {
        this.value = value;
    }
}

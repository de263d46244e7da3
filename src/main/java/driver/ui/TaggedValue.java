/*
 * Immutable pairing of an integer type tag with any value.
 */
package driver.ui;

public final class TaggedValue {
    public final int type;
    public final Object value;

    public TaggedValue(int type, Object value) {
        this.type = type;
        this.value = value;
    }
}

/*
 * Wraps one string as a map key: equality and hash come from the string alone, and toString gives
 * it back unchanged, so the value must be non-null.
 */
package app.payment;

/** Server-side (external) key of a message; compared by value. */
public final class MessageKey {
    public final String value;

    public MessageKey(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MessageKey && ((MessageKey) o).value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}

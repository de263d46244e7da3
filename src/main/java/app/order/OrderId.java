/*
 * Value wrapper for an order id string: equality and hash follow the string, null included, so ids
 * can serve as map or set keys.
 */
package app.order;

/** An order's id. */
public final class OrderId {
    public final String value;

    public OrderId(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof OrderId && java.util.Objects.equals(value, ((OrderId) other).value);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(value);
    }
}

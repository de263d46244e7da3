/*
 * Wraps an order id string. Equality, hash and toString all follow that string, null included, so
 * it can key maps and prints as the raw id.
 */
package model;

import java.util.Objects;

/** An order's id on the server. */
public final class OrderId {
    public final String value;

    public OrderId(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof OrderId && Objects.equals(((OrderId) o).value, value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return value;
    }
}

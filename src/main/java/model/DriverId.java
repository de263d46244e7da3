/*
 * Wraps a driver's id string; equality and hash follow the string, so equal ids match as map keys.
 */
package model;

/** A driver's id. */
public final class DriverId {
    public final String value;

    public DriverId(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        // value must be non-null, since equals and hashCode call its methods.
        return o instanceof DriverId && ((DriverId) o).value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}

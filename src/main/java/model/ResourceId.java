package model;

/** Id of a server resource; compared by value. */
public final class ResourceId {
    public final String value;

    public ResourceId(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceId && ((ResourceId) o).value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}

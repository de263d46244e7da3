/*
 * Zero-element tuple base. toArray returns one shared empty array, and two objects are equal
 * exactly when their runtime classes match, with every instance hashing to 0.
 */
package tuple;

public class Nothing {
    public static final Nothing INSTANCE = new Nothing();
    public static final Object[] EMPTY_ARRAY = new Object[0];

    public Nothing() {
    }

    public Object[] toArray() {
        return EMPTY_ARRAY;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj != null && getClass() == obj.getClass();
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return "Nothing{}";
    }
}

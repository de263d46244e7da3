/*
 * One-element tuple over Nothing. It is equal to another object only with the same runtime class
 * and an equal first value, and toString renders the form (1=value).
 */
package tuple;

import base.UrlBuilder;

import java.util.Objects;

public class Tuple1 extends Nothing {
    public final Object first;

    public Tuple1(Object first) {
        this.first = first;
    }

    @Override
    public Object[] toArray() {
        return new Object[]{this.first};
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // super.equals repeats the exact-class test, so a Tuple1 never equals a plain Nothing or
        // an instance of a Tuple1 subclass.
        if (obj == null || getClass() != obj.getClass() || !super.equals(obj)) {
            return false;
        }
        Tuple1 tuple1 = (Tuple1) obj;
        // first may be null on either side.
        return Objects.equals(this.first, tuple1.first);
    }

    @Override
    public int hashCode() {
        // The hash uses only the constant 0 and first, matching what equals compares.
        return Objects.hash(0, this.first);
    }

    @Override
    public String toString() {
        return UrlBuilder.concat("(1=", String.valueOf(this.first), ")");
    }
}

/*
 * Extends the one-element tuple with a second value; equality, hashing, toArray and toString cover
 * both values.
 */
package tuple;

import java.util.Objects;

/** A pair: first and second, compared and hashed parent-first like the other tuples. */
public class ResultBundle extends Tuple1 {
    public final Object second;

    public ResultBundle(Object first, Object second) {
        super(first);
        this.second = second;
    }

    @Override
    public Object[] toArray() {
        return new Object[]{this.first, this.second};
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Because getClass is used, a subclass instance is never equal to a ResultBundle;
        // super.equals applies the parent's check first.
        if (obj == null || getClass() != obj.getClass() || !super.equals(obj)) {
            return false;
        }
        return Objects.equals(this.second, ((ResultBundle) obj).second);
    }

    @Override
    public int hashCode() {
        // Mixes the parent's hash with second's, so both values affect the result.
        return Objects.hash(Integer.valueOf(super.hashCode()), this.second);
    }

    @Override
    public String toString() {
        return "(1=" + this.first + ", 2=" + this.second + ")";
    }
}

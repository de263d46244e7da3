/*
 * Three-element tuple on top of ResultBundle, which supplies first and second. It adds a third
 * value to the array form, equality, hash and text, with text of the form (1=…, 2=…, 3=…).
 */
package tuple;

import common.StringFormat;

import java.util.Objects;

import text.LayoutHelper;

public class Tuple3 extends ResultBundle {
    public final Object third;

    public Tuple3(Object first, Object second, Object third) {
        super(first, second);
        this.third = third;
    }

    @Override
    public Object[] toArray() {
        return new Object[]{this.first, this.second, this.third};
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact-class test runs before the cast; comparing the inherited fields is left to
        // super.equals, so only third is checked below.
        if (obj == null || getClass() != obj.getClass() || !super.equals(obj)) {
            return false;
        }
        Tuple3 tuple3 = (Tuple3) obj;
        // third may be null on either side; two null thirds compare equal.
        return Objects.equals(this.third, tuple3.third);
    }

    @Override
    public int hashCode() {
        // Folds third into the inherited hash, so tuples differing only in third usually hash
        // apart.
        return Objects.hash(Integer.valueOf(super.hashCode()), this.third);
    }

    @Override
    public String toString() {
        StringBuilder prefix = StringFormat.concat("(1=", String.valueOf(this.first), ", 2=", String.valueOf(this.second), ", 3=");
        return LayoutHelper.appendAll(prefix, String.valueOf(this.third), ")");
    }
}

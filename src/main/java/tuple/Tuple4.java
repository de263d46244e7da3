/*
 * Final four-element tuple built from Float and Long values: first and third are Float, second and
 * fourth are Long, all stored as Object. It extends Tuple3's array form, equality, hash and text
 * with a fourth value.
 */
package tuple;

import common.StringFormat;

import java.util.Objects;

public final class Tuple4 extends Tuple3 {
    public final Object fourth;

    /**
     * The parameter types restrict values to Float and Long, but nulls still pass; equals and
     * hashCode accept null in every slot.
     */
    public Tuple4(Float first, Long second, Float third, Long fourth) {
        super(first, second, third);
        this.fourth = fourth;
    }

    @Override
    public final Object[] toArray() {
        return new Object[]{this.first, this.second, this.third, this.fourth};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing against Tuple4.class directly matches a getClass() test here because the class
        // is final.
        if (obj == null || Tuple4.class != obj.getClass() || !super.equals(obj)) {
            return false;
        }
        // Either fourth may be null; two null fourths compare equal.
        return Objects.equals(this.fourth, ((Tuple4) obj).fourth);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(Integer.valueOf(super.hashCode()), this.fourth);
    }

    @Override
    public final String toString() {
        return StringFormat.concat("(1=", String.valueOf(this.first), ", 2=", String.valueOf(this.second), ", 3=") + String.valueOf(this.third) + ", 4=" + String.valueOf(this.fourth) + ")";
    }
}

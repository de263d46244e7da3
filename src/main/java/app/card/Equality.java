package app.card;

import app.payment.PlaceRef;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

/**
 * Equality rules for places and contents.
 */
public final class Equality {
    private Equality() {
    }

    /**
     * Two places are the same when both have the same id; two missing places only when
     * nullsEqual.
     */
    public static boolean samePlace(PlaceRef a, PlaceRef b, boolean nullsEqual) {
        if (a == null || b == null) {
            return nullsEqual && a == b;
        }
        return Objects.equals(a.id, b.id);
    }

    /**
     * Collections are the same when they hold the same elements in any order; other values when
     * equal.
     */
    public static boolean sameContents(Object a, Object b) {
        if (a instanceof Collection && b instanceof Collection) {
            Collection left = (Collection) a;
            Collection right = (Collection) b;
            return left.size() == right.size() && sameCounts(left, right);
        }
        return Objects.equals(a, b);
    }

    /** Each element of right takes one equal element out of a copy of left, as often as it repeats. */
    private static boolean sameCounts(Collection<?> left, Collection<?> right) {
        List<Object> rest = new ArrayList<Object>(left);
        for (Object o : right) {
            if (!rest.remove(o)) {
                return false;
            }
        }
        return true;
    }
}

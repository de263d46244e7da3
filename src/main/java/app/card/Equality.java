package app.card;

import app.payment.PlaceRef;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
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

    private static boolean sameCounts(Collection<?> left, Collection<?> right) {
        Map<Object, Integer> counts = new HashMap<Object, Integer>();
        for (Object o : left) {
            Integer c = counts.get(o);
            counts.put(o, c == null ? 1 : c + 1);
        }
        for (Object o : right) {
            Integer c = counts.get(o);
            if (c == null) {
                return false;
            }
            if (c == 1) {
                counts.remove(o);
            } else {
                counts.put(o, c - 1);
            }
        }
        return counts.isEmpty();
    }
}

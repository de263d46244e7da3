/*
 * Immutable holder of two values compared by content; either value may be null.
 */
package app.card;

import java.util.Objects;

/**
 * Two values.
 */
public final class Pair {
    public final Object first;
    public final Object second;

    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object o) {
        // Null and any argument that is not a Pair are unequal.
        if (!(o instanceof Pair)) {
            return false;
        }
        Pair other = (Pair) o;
        return Objects.equals(first, other.first) && Objects.equals(second, other.second);
    }

    @Override
    public final int hashCode() {
        // Matches equals, so pairs that are equal give the same hash.
        return Objects.hash(first, second);
    }
}

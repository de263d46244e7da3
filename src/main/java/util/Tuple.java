/*
 * Holds two values in final public fields set by the constructor.
 */
package util;

/** Two values. */
public final class Tuple {
    public final Object first;
    public final Object second;

    public Tuple(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}

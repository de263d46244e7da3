package app.core;

/** Index checks. */
public final class ConstraintsFactory {
    private ConstraintsFactory() {
    }

    /** Throws when start..end is not a range inside 0..size. */
    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException("start " + start + ", end " + end + ", size " + size);
        }
    }
}

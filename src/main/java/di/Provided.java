package di;

/** The graph's check that a provided dependency exists. */
public final class Provided {
    private Provided() {
    }

    public static void check(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }
}

package core;

/** The bubble's notice label for a notice type. */
public final class Labels {
    private Labels() {
    }

    public static String of(String type) {
        return type;
    }
}

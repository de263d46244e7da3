package enums;

/** Ordinals of the 1-based state numbers the presenters keep in int fields. */
public final class EnumOrdinals {
    private EnumOrdinals() {
    }

    public static int ordinal(int state) {
        return state - 1;
    }
}

package app.enums;

/** An enum constant's ordinal; null gives -1. */
public final class EnumOrdinals {
    private EnumOrdinals() {
    }

    public static int ordinal(Enum value) {
        return value == null ? -1 : value.ordinal();
    }
}

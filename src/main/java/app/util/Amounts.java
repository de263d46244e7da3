package app.util;

/** Amounts travel in minor units: SCALE of them make one unit. */
public final class Amounts {
    public static final int SCALE = 100;

    private Amounts() {
    }

    /** Typed text as minor units ("12.5" gives 1250), or null for text that is no amount. */
    public static Long parse(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        try {
            return new java.math.BigDecimal(text.trim().replace(',', '.')).movePointRight(2).longValueExact();
        } catch (NumberFormatException | ArithmeticException notAmount) {
            return null;
        }
    }
}

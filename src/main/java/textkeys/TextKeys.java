package textkeys;

import java.util.Locale;

/**
 * Turns an enum constant (or any value) into the key its text is looked up by.
 */
public final class TextKeys {
    private TextKeys() {
    }

    public static String of(Object value) {
        return value == null ? null : (value instanceof Enum ? ((Enum) value).name() : value.toString()).toLowerCase(Locale.ROOT);
    }
}

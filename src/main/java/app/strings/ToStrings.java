package app.strings;

import java.util.function.Supplier;

/** Builds a message's toString text. */
public final class ToStrings {
    private ToStrings() {
    }

    public static String build(Supplier<String> text) {
        return text.get();
    }
}

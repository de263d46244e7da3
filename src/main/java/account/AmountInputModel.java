package account;

import java.util.Optional;

/** An amount typed in a currency. */
public final class AmountInputModel {
    public final String currency;

    public AmountInputModel(String currency) {
        this.currency = currency;
    }

    /** The text held, or null when empty. */
    public static String textOf(Optional text) {
        return (String) text.orElse(null);
    }
}

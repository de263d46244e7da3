/*
 * Gives a screen its texts and formatters from one Android context. The two formatters are made
 * once per locator and returned on every call. strings() and profile() build a new wrapper over
 * the context each time.
 */
package core;

import android.content.Context;

import formatting.MoneyFormatter;
import formatting.NumberFormatter;

import localization.LocalizedStrings;

/** The services a screen reaches: texts and formatters. */
public class ServiceLocator {
    public final Context context;
    private final MoneyFormatter moneyFormatter = new MoneyFormatter();
    private final NumberFormatter numberFormatter = new NumberFormatter();

    public ServiceLocator(Context context) {
        this.context = context;
    }

    public LocalizedStrings strings() {
        return new LocalizedStrings(context);
    }

    public MoneyFormatter moneyFormatter() {
        return moneyFormatter;
    }

    public NumberFormatter numberFormatter() {
        return numberFormatter;
    }

    public Profile profile() {
        return new Profile(context);
    }

    /** Texts of the driver's profile. */
    public static final class Profile {
        private final Context context;

        Profile(Context context) {
            this.context = context;
        }

        /**
         * Reads the phone label from the app's string resources through the held context.
         */
        public String phoneLabel() {
            return context.getString(com.lanviren.taxi.driver.view.R.string.ws_phone);
        }
    }
}

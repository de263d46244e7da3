// Stand-in for Compose's text locale (Compose is not served here): the platform locale it wraps.
package intl;

import java.util.Locale;

public final class TextLocale {
    public final Locale platformLocale;

    public TextLocale(Locale platformLocale) {
        this.platformLocale = platformLocale;
    }
}

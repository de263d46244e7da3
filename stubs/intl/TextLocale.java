// Stand-in for Compose's text locale (Compose's text module, ui-text, is not in the build): the platform locale it wraps.
package intl;

import java.util.Locale;

public final class TextLocale {
    public final Locale platformLocale;

    public TextLocale(Locale platformLocale) {
        this.platformLocale = platformLocale;
    }
}

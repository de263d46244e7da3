package model;

import java.util.Locale;

/** The locale times are shown in. */
public final class DurationLocale {
    public final Locale locale;

    public DurationLocale(Locale locale) {
        this.locale = locale;
    }
}

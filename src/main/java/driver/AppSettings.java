package driver;

import model.DurationLocale;

/** The driver's settings the offer screens read: the working radius (km) and the locale. */
public final class AppSettings {
    public final double radius;
    public final DurationLocale locale;

    public AppSettings(double radius, DurationLocale locale) {
        this.radius = radius;
        this.locale = locale;
    }
}

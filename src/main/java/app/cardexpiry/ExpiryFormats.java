package app.cardexpiry;

import app.formats.DateFormatSpec;

/** How card expiries are written: month, slash, two-digit year. */
public final class ExpiryFormats {
    public static final DateFormatSpec defaultSpec = new DateFormatSpec("M/yy");

    private ExpiryFormats() {
    }
}

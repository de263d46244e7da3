package app.cardactions;

import app.dates.MonthYear;

/** An expiry as typed, and what it was read as (null when it did not parse). */
public final class ExpiryInput {
    public final String text;
    public final MonthYear expiry;

    public ExpiryInput(String text, MonthYear expiry) {
        this.text = text;
        this.expiry = expiry;
    }
}

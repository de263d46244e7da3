package app.rating;

import app.format.NumberFormatter;

/** A rating threshold as text with one decimal. */
public final class RatingFormatter {
    private RatingFormatter() {
    }

    public static String format(double rating) {
        return NumberFormatter.RATING.format(rating);
    }
}

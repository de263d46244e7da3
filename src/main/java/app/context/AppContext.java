/*
 * Builds the string, message and plural providers from the given Android Context once, and creates
 * the date, money and number formatters as fields; the plain accessors return those same shared
 * instances on every call. The label, price, time, distance and duration formatters are made new
 * on each call instead, so two calls never return the same object.
 */
package app.context;

import android.content.Context;

import app.common.CommonStrings;
import app.format.DateFormats;
import app.format.DurationFormatter;
import app.format.MoneyFormatter;
import app.format.NumberFormatter;
import app.format.Plurals;
import app.messages.MessageProvider;
import app.strings.StringProvider;

/** The texts and formats the screens share, over the app's resources and the device's locale. */
public final class AppContext {
    /**
     * The raw Android Context, also read directly by other classes, for example to build
     * CommonTexts.
     */
    public final Context context;
    private final CommonStrings commonStrings;
    private final StringProvider strings;
    private final MessageProvider messages;
    private final DateFormats dateFormats = new DateFormats();
    private final MoneyFormatter moneyFormatter = new MoneyFormatter();
    private final NumberFormatter numberFormatter = new NumberFormatter();
    private final Plurals plurals;

    /**
     * The four Context-backed helpers are built here; the three formatters above need no Context
     * and exist before this body runs.
     */
    public AppContext(Context context) {
        this.context = context;
        this.commonStrings = new CommonStrings(context);
        this.strings = new StringProvider(context);
        this.messages = new MessageProvider(context);
        this.plurals = new Plurals(context);
    }

    public CommonStrings commonStrings() {
        return commonStrings;
    }

    public StringProvider strings() {
        return strings;
    }

    public MessageProvider messages() {
        return messages;
    }

    public MoneyFormatter moneyFormatter() {
        return moneyFormatter;
    }

    public DateFormats dateFormats() {
        return dateFormats;
    }

    public NumberFormatter numberFormatter() {
        return numberFormatter;
    }

    public Plurals plurals() {
        return plurals;
    }

    /** Ratings with one decimal, e.g. 4.8. */
    public NumberFormatter ratingFormatter() {
        // Returns a shared constant, not the instance that numberFormatter() gives.
        return NumberFormatter.RATING;
    }

    /** Durations in hours and minutes; a null style is the short one. */
    public DurationFormatter durationFormatter(Object style) {
        return new DurationFormatter(plurals);
    }

    /** Formats of the order details: labels, prices and percentages, times, distances in the unit. */
    public format.LabelFormatter labelFormatter() {
        return new format.LabelFormatter();
    }

    public formatters.PriceFormatter priceFormatter() {
        return new formatters.PriceFormatter();
    }

    public format.TimeFormatter timeFormatter() {
        return new format.TimeFormatter();
    }

    public formatters.DistanceFormatter distanceFormatter(Object unit) {
        // The unit is handed to the new formatter unchanged.
        return new formatters.DistanceFormatter(unit);
    }
}

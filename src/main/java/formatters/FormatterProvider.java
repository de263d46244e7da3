package formatters;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import numberformat.NumberFormatter;

/** The formatters of the main screen: numbers, dates and the share message. */
public final class FormatterProvider {
    public final Context context;

    public FormatterProvider(Context context) {
        this.context = context;
    }

    public NumberFormatter numbers() {
        return new NumberFormatter(Locale.getDefault());
    }

    public Dates dates() {
        return new Dates();
    }

    public Messages messages() {
        return new Messages(context);
    }

    public static final class Dates {
        /** The month of the time by its name ("November"), as the year stats name their months. */
        public String formatDate(long time) {
            return new SimpleDateFormat("LLLL", Locale.getDefault()).format(new Date(time));
        }
    }

    public static final class Messages {
        public final Context context;

        public Messages(Context context) {
            this.context = context;
        }

        public String buildShareText(String orders, String customers, String hours, String distance, String startDate, String endDate, String url) {
            return context.getString(com.lanviren.taxi.driver.view.R.string.main_share_stats, orders, customers, hours, distance, startDate, endDate, url);
        }
    }
}

/*
 * Reads the preorders screen's texts from the held context's string resources. Methods that take
 * values pass them in as format arguments.
 */
package app.preorders;

import android.content.Context;

import com.lanviren.taxi.driver.view.R;

/** The preorders screen's texts, from the app's resources. */
public final class PreorderTexts {
    public final Context context;

    public PreorderTexts(Context context) {
        this.context = context;
    }

    public String preordersTitle() {
        return context.getString(R.string.trips_preorders_title);
    }

    public String preordersSubtitle() {
        return context.getString(R.string.trips_preorders_subtitle);
    }

    public String ordersHistory() {
        return context.getString(R.string.trips_orders_history);
    }

    /** The calendar title of a future order, naming the app's language setting. */
    public String futureOrderTitle(String language) {
        // The language value is the template's single format argument.
        return context.getString(R.string.trips_future_order_title, language);
    }

    public String tab(boolean orders, Object count) {
        // The flag picks the template and count fills it. For example, tab(false, 5) formats
        // trips_tab_offers with 5.
        return context.getString(orders ? R.string.trips_tab_orders : R.string.trips_tab_offers, count);
    }

    /**
     * Reads any string resource id as is, without format arguments.
     */
    public String text(int id) {
        return context.getString(id);
    }
}

/*
 * Builds the bubble's texts from string resources; distance turns metres into kilometres before
 * formatting.
 */
package localization;

import android.content.Context;

import com.lanviren.taxi.driver.view.R;

/** The bubble's texts from the app's resources. */
public final class Localizer {
    public final Context context;

    public Localizer(Context context) {
        this.context = context;
    }

    public String fixedPriceMark() {
        return context.getString(R.string.bubble_fixed_price_mark);
    }

    /**
     * For example, 2500 metres is passed to the format as the double 2.5.
     */
    public String distance(double metres) {
        return context.getString(R.string.bubble_distance_km, metres / 1000.0);
    }
}

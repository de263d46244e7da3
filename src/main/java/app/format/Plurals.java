package app.format;

import android.content.Context;

import com.lanviren.taxi.driver.view.R;

/** The unit suffix after a count ("1 hour", "2 hours"). */
public final class Plurals {
    public final Context context;

    public Plurals(Context context) {
        this.context = context;
    }

    public String unitSuffix(int count) {
        return context.getResources().getQuantityString(R.plurals.sc_hours, count);
    }
}

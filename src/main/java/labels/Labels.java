/*
 * Reads the two history labels from the context's string resources on each call. kindLabel uses
 * String.valueOf instead, so a null kind yields the text "null".
 */
package labels;

import android.content.Context;

import com.lanviren.taxi.driver.view.R;

/** Texts of the history rows and the trip-kind filter. */
public class Labels {
    public final Context context;

    public Labels(Context context) {
        this.context = context;
    }

    public String unpaidLabel() {
        return context.getString(R.string.hist_unpaid);
    }

    public String failedLabel() {
        return context.getString(R.string.hist_failed);
    }

    public String kindLabel(Object kind) {
        return String.valueOf(kind);
    }
}

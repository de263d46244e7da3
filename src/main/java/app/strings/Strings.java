package app.strings;

import android.content.Context;

import com.lanviren.taxi.driver.view.R;

/**
 * The texts of the driver screens, from the app's string resources.
 */
public final class Strings {
    private final Context context;

    public Strings(Context context) {
        this.context = context;
    }

    public String searchByPhoneTitle() {
        return context.getString(R.string.search_by_phone_title);
    }

    public String searchHint() {
        return context.getString(R.string.search_hint);
    }
}

/*
 * Reads the main screen's texts from the app's string resources through the context it was given.
 * Each call looks its string up again by resource id instead of caching it.
 */
package presentation;

import android.content.Context;

import com.lanviren.taxi.driver.view.R;

/** The main screen's texts. */
public final class ScreenStrings {
    public final Context context;

    public ScreenStrings(Context context) {
        this.context = context;
    }

    /**
     * The context must still be usable when this is called, since it is read on every call and not
     * at construction.
     */
    public String accept() {
        return context.getString(R.string.main_accept);
    }

    public String mainTitle() {
        return context.getString(R.string.main_title);
    }

    public String futureOrderTitle(String language) {
        return context.getString(R.string.main_future_order_title);
    }

    public String locationPolicyTitle() {
        return context.getString(R.string.main_location_policy_title);
    }

    public String locationPolicyMessage(String language) {
        return context.getString(R.string.main_location_policy_message);
    }
}

/*
 * Reads the top-up screen's fixed texts from string resources, one lookup per call with nothing
 * cached.
 */
package appconfig;

import android.content.Context;

import com.lanviren.taxi.driver.view.R;

/** The top-up screen's fixed texts, from the app's resources. */
public class AppConfig {
    public final Context context;

    /**
     * The strings resolve against this context's resources, so they follow whatever configuration
     * that context carries.
     */
    public AppConfig(Context context) {
        this.context = context;
    }

    public String topUpTitle() {
        return context.getString(R.string.ta_title);
    }

    public String cvvTitle() {
        return context.getString(R.string.ta_cvv_title);
    }

    public String cvvMessage() {
        return context.getString(R.string.ta_cvv_message);
    }

    public String cvvHint() {
        return context.getString(R.string.ta_cvv_hint);
    }

    public String confirmText() {
        return context.getString(R.string.ta_confirm);
    }
}

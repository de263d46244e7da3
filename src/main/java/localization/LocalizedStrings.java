/*
 * Looks up the screens' shared texts from string resources through the held Context. Each method
 * is a single getString call, so the text follows the context's configuration at call time rather
 * than at construction.
 */
package localization;

import android.content.Context;

import com.lanviren.taxi.driver.view.R;

/** Shared texts of the screens, from the app's string resources. */
public class LocalizedStrings {
    /**
     * Resources are read again on every call, so nothing is cached here.
     */
    private final Context context;

    public LocalizedStrings(Context context) {
        this.context = context;
    }

    public String okLabel() {
        return context.getString(R.string.ws_ok);
    }

    public String closeLabel() {
        return context.getString(R.string.ws_close);
    }

    /**
     * Returns the wallet title resource, so every screen that uses this title gets the same text.
     */
    public String screenTitle() {
        return context.getString(R.string.ws_wallet_title);
    }

    public String infoMessage() {
        return context.getString(R.string.ws_info_message);
    }

    /**
     * None of these getters passes format arguments, so each resource comes back exactly as
     * stored.
     */
    public String forgotPasswordMessage() {
        return context.getString(R.string.ws_forgot_password);
    }

    public String backDescription() {
        return context.getString(R.string.ws_back);
    }

    public String accountSettingsTitle() {
        return context.getString(R.string.ws_account_settings);
    }

    public String nameLabel() {
        return context.getString(R.string.ws_name);
    }

    public String passwordLabel() {
        return context.getString(R.string.ws_password);
    }

    public String websiteLabel() {
        return context.getString(R.string.ws_website);
    }

    public String websiteHint() {
        return context.getString(R.string.ws_website_hint);
    }

    public String footerText() {
        return context.getString(R.string.ws_footer);
    }
}

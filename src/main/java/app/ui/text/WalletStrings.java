/*
 * Reads the top-up screen titles from the app's string resources through the context it was given,
 * on every call.
 */
package app.ui.text;

import android.content.Context;

import com.lanviren.taxi.driver.view.R;

/**
 * The wallet screens' texts, read from the app's string resources.
 */
public final class WalletStrings {
    private final Context context;

    /**
     * Keeps the context, so nothing is cached.
     */
    public WalletStrings(Context context) {
        this.context = context;
    }

    public String getTopUpTitle() {
        return context.getString(R.string.wallet_top_up_title);
    }

    public String getTopUpMethodsTitle() {
        return context.getString(R.string.wallet_top_up_methods_title);
    }
}

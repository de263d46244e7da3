package app.ui;

import android.content.Context;

import app.ui.text.WalletStrings;

/**
 * What a screen's views read from the app's resources.
 */
public final class ViewResources {
    private final WalletStrings strings;

    public ViewResources(Context context) {
        this.strings = new WalletStrings(context);
    }

    public WalletStrings getStrings() {
        return strings;
    }
}

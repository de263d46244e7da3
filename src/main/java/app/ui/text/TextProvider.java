/*
 * Reads the confirm screen's section headings from string resources through the context it was
 * given.
 */
package app.ui.text;

import android.content.Context;

import com.lanviren.taxi.driver.view.R;

/** The headings of a screen's parts. */
public final class TextProvider {
    private final Context context;

    /**
     * Keeps the context, so each getter reads its text in the current locale.
     */
    public TextProvider(Context context) {
        this.context = context;
    }

    public String getSummaryText() {
        return context.getString(R.string.wallet_top_up_summary);
    }

    public String getDetailsText() {
        return context.getString(R.string.wallet_top_up_details);
    }
}

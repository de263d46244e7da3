/*
 * Builds the confirm screen in code as one vertical layout: title, summary, details and confirm
 * button, each wrapped in a widget for the screen to update.
 */
package app.ui.wallet;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.ViewBinder;
import app.ui.widgets.ButtonWidget;
import app.ui.widgets.TextWidget;
import app.ui.widgets.ToolbarWidget;

/** The top-up confirm screen's views: title bar, summary, details and the confirm button. */
public final class WalletTopUpBinding {
    public final LinearLayout root;
    public final ToolbarWidget toolbar;
    public final TextWidget summaryView;
    public final TextWidget detailsView;
    public final ButtonWidget confirmButton;

    public WalletTopUpBinding(Context context, ViewBinder binder) {
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        TextView summary = new TextView(context);
        TextView details = new TextView(context);
        Button confirm = new Button(context);
        // Sets the button's text at the start; the progress state switches it to the processing
        // text and back again.
        confirm.setText(com.lanviren.taxi.driver.view.R.string.wallet_top_up_confirm);
        root.addView(title);
        root.addView(summary);
        root.addView(details);
        // The order of addView calls sets the top-to-bottom order on screen.
        root.addView(confirm);
        toolbar = new ToolbarWidget(title);
        summaryView = new TextWidget(summary);
        detailsView = new TextWidget(details);
        // The binder goes to the button widget, so a tap hands this binder to whatever click
        // handler is set.
        confirmButton = new ButtonWidget(confirm, binder);
    }
}

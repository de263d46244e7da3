/*
 * Builds the top-up status screen as a plain vertical column in code and exposes its parts as
 * widgets made on first use; the ids are fixed when the activity object is constructed, so each
 * widget finds the view that onCreate tagged with the same id.
 */
package com.lanviren.taxi.android.presentation.topupstatus;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.accessors.ScreenContract;

import widgets.ButtonWidget;
import widgets.LabelWidget;
import widgets.StatusWidget;
import widgets.TextWidget;

/**
 * The top-up status screen's views: status indicator and message (found through
 * app.topup.presentation.ViewPropertyExtractor 28 and the default). Nothing in the app opens it yet.
 */
public class TopUpStatusActivity extends Activity implements ScreenContract {
    private final int messageId = View.generateViewId();
    public ImageView status;
    /**
     * Reads status only when first asked for, so it must not be resolved before onCreate has set
     * it.
     */
    public final kotlin.Lazy statusIndicator = kotlin.LazyKt.lazy(() -> new StatusWidget(status));
    public final kotlin.Lazy messageText = kotlin.LazyKt.lazy(() -> new TextWidget(this, messageId));
    private final int titleId = View.generateViewId();
    private final int actionId = View.generateViewId();
    /** The title, the message and the action button, as IndexedAccessor (0-2) reads them. */
    public final kotlin.Lazy titleLabel = kotlin.LazyKt.lazy(() -> new LabelWidget(this, titleId));
    /**
     * This is the same Lazy as messageText, so both names yield one TextWidget.
     */
    public final kotlin.Lazy messageLabel = messageText;
    public final kotlin.Lazy actionButton = kotlin.LazyKt.lazy(() -> new ButtonWidget(this, actionId));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From top to bottom the column holds the title, status image, message and action button,
        // and each id is set before its view is added.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        status = new ImageView(this);
        TextView message = new TextView(this);
        message.setId(messageId);
        TextView title = new TextView(this);
        title.setId(titleId);
        Button action = new Button(this);
        action.setId(actionId);
        root.addView(title);
        root.addView(status);
        root.addView(message);
        root.addView(action);
        setContentView(root);
    }
}

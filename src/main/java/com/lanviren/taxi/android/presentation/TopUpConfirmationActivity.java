/*
 * Builds the top-up confirmation layout in code: a vertical column holding a title, an amount, a
 * progress bar and a details container, exposed through lazy wrappers. The title and amount get
 * ids generated per instance, which onCreate sets on their TextViews so the TextWidget wrappers
 * can be built from those ids. The progress and details wrappers capture the fields themselves, so
 * they must first be read after onCreate has assigned them.
 */
package com.lanviren.taxi.android.presentation;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import confirmation.TopUpConfirmationView;

import controls.ProgressControl;

import widgets.ListWidget;
import widgets.TextWidget;

/**
 * The top-up confirmation screen's views: title, amount, progress and the details list (found
 * through app.topup.presentation.ViewPropertyExtractor 15 to 18). Nothing in the app opens it yet.
 */
public class TopUpConfirmationActivity extends Activity implements TopUpConfirmationView {
    /**
     * Generated when the instance is made, so the wrappers and onCreate share one id that cannot
     * clash with the app's resource ids.
     */
    private final int titleId = View.generateViewId();
    private final int amountId = View.generateViewId();
    public final kotlin.Lazy titleText = kotlin.LazyKt.lazy(() -> new TextWidget(this, titleId));
    public final kotlin.Lazy amountText = kotlin.LazyKt.lazy(() -> new TextWidget(this, amountId));
    public ProgressBar progressBar;
    public LinearLayout details;
    /**
     * The field is read on the first getValue; read before onCreate, ProgressControl gets null and
     * the Lazy keeps that value.
     */
    public final kotlin.Lazy loadingProgress = kotlin.LazyKt.lazy(() -> new ProgressControl(progressBar));
    public final kotlin.Lazy detailsList = kotlin.LazyKt.lazy(() -> new ListWidget(details));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setId(titleId);
        TextView amount = new TextView(this);
        amount.setId(amountId);
        progressBar = new ProgressBar(this);
        details = new LinearLayout(this);
        details.setOrientation(LinearLayout.VERTICAL);
        root.addView(title);
        root.addView(amount);
        root.addView(progressBar);
        root.addView(details);
        setContentView(root);
    }
}

/*
 * Shows one history row handed over through ScreenStack and hands it back when the page is
 * destroyed.
 */
package com.lanviren.taxi.android.presentation.transactiondetails;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import app.navigation.ScreenStack;

import com.lanviren.taxi.driver.view.R;

import java.text.DateFormat;
import java.util.Date;

import kotlin.Lazy;
import kotlin.LazyKt;

import triphistory.TransactionItem;

/**
 * A wallet transaction's details, opened from its row in the history (RouteConsumer 7): its kind
 * and amount, and when it was made.
 */
public class TransactionDetailsActivity extends Activity {
    /**
     * findViewById finds the toolbar only once setContentView has run, so this must not be read
     * before onCreate.
     */
    public final Lazy toolbar = LazyKt.lazy(() -> findViewById(R.id.screen_toolbar));
    private TransactionItem row;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transaction_details);
        // This is null when no TransactionItem is pending, and the layout then stays as inflated.
        row = ScreenStack.takePending(TransactionItem.class);
        // The transaction time is read as epoch milliseconds and shown in the device locale as a
        // medium date with a short time.
        if (row != null) {
            ((TextView) findViewById(R.id.transaction_details_text)).setText(row.text);
            ((TextView) findViewById(R.id.transaction_details_time)).setText(
                    DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(new Date(row.transaction.time)));
        }
    }

    @Override
    protected void onDestroy() {
        ScreenStack.close(this, row);
        super.onDestroy();
    }
}

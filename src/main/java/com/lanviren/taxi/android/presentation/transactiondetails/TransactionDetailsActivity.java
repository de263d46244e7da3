package com.lanviren.taxi.android.presentation.transactiondetails;

import android.app.Activity;

import com.lanviren.taxi.driver.view.R;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Empty screen: this Activity is not in the first commit; app.navigation.RouteConsumer opens it by
 * name, so it stands here with no content until the real screen exists.
 */
public class TransactionDetailsActivity extends Activity {
    public final Lazy toolbar = LazyKt.lazy(() -> findViewById(R.id.h2_toolbar));
}

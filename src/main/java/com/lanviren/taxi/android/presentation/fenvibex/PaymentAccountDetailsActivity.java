package com.lanviren.taxi.android.presentation.fenvibex;

import android.app.Activity;

import app.fenvibex.details.LazyPaymentAccountViews;

/** Payment-flow screen launched by app.crash.parse.ActivityNavigator. */
public class PaymentAccountDetailsActivity extends Activity {
    /** The account details form, found once the content is set (LazyPaymentAccountViews variant 2). */
    public final kotlin.Lazy accountDetailsForm = kotlin.LazyKt.lazy(new LazyPaymentAccountViews(this, 2));
}

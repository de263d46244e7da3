package com.lanviren.taxi.android.presentation.fenvibex;

import android.app.Activity;

/** Payment-flow screen launched by app.crash.parse.ActivityNavigator. */
public class PaymentAccountDetailsActivity extends Activity {
}

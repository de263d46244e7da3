package com.lanviren.taxi.android.presentation.pix;

import android.app.Activity;

/** Payment-flow screen launched by app.crash.parse.ActivityNavigator. */
public class PaymentWithCodeActivity extends Activity {
}

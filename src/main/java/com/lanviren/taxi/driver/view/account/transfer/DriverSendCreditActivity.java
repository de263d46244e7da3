package com.lanviren.taxi.driver.view.account.transfer;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.TextView;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The send-credit screen: not in the first commit; ViewModelSelector (0-2) reads its elements, each
 * made once on first use. Nothing in the program opens it yet.
 */
public class DriverSendCreditActivity extends Activity {
    public final Lazy errors = LazyKt.lazy(() -> new TextView(this));
    public final Lazy termsAgreement = LazyKt.lazy(() -> new CheckBox(this));
    public final Lazy advertisement = LazyKt.lazy(() -> new TextView(this));
}

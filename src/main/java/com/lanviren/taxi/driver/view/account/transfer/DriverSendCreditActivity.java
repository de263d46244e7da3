package com.lanviren.taxi.driver.view.account.transfer;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import app.navigation.ScreenStack;
import app.transfer.MoneyTransferScreen;
import app.trip.Contact;

import com.lanviren.taxi.driver.view.R;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The send-credit screen (ViewModelSelector 0-2 reads its elements, each
 * made once on first use): the money transfer (ScreenController type 9) to the recipient the
 * recipient search opened it for.
 */
public class DriverSendCreditActivity extends Activity {
    public final Lazy errors = LazyKt.lazy(() -> new TextView(this));
    public final Lazy termsAgreement = LazyKt.lazy(() -> new CheckBox(this));
    public final Lazy advertisement = LazyKt.lazy(() -> new TextView(this));
    public MoneyTransferScreen transfer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_credit);
        transfer = new MoneyTransferScreen(this, ScreenStack.takePending(Contact.class));
        transfer.start(getWindow().getDecorView());
    }

    @Override
    protected void onDestroy() {
        transfer.stop();
        super.onDestroy();
    }
}

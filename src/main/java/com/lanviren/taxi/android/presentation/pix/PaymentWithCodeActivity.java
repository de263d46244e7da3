package com.lanviren.taxi.android.presentation.pix;

import android.os.Bundle;
import android.widget.TextView;

import app.core.TlsConfig;
import app.driver.WalletTopupPresenter;
import app.format.MoneyFormatter;
import app.payment.flow.PaymentFragment;
import app.payment.model.ResultHolder;

import com.lanviren.taxi.android.presentation.PaymentPageActivity;
import com.lanviren.taxi.driver.view.R;

import io.reactivex.rxjava3.core.Single;

import java.util.Optional;

/**
 * Payment-flow screen launched by app.crash.parse.ActivityNavigator: pay by code (PIX, Fawry) for
 * a PaymentFragment. It shows the code to pay with (the reference) and the amount typed on the
 * top-up's amount screen, and follows the payment by running the fragment's request until its
 * order is paid or refused, then closes with that order. Closed early, it closes with none.
 */
public class PaymentWithCodeActivity extends PaymentPageActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PaymentFragment fragment = request(PaymentFragment.class);
        if (fragment == null) {
            return;
        }
        setContentView(R.layout.payment_with_code);
        ((TextView) findViewById(R.id.payment_code_title)).setText(getString(R.string.ta_method,
                new texts.Strings(this).methodName(fragment.paymentMethodType.name())));
        ((TextView) findViewById(R.id.payment_code_reference)).setText(fragment.reference);
        // Built in the amount screen's context: its amount is the one to pay.
        WalletTopupPresenter topUp = (WalletTopupPresenter) ((TlsConfig) fragment.context).host.hosted;
        ((TextView) findViewById(R.id.payment_code_amount)).setText(new MoneyFormatter().format(topUp.topUpAmount));
        follow(() -> (Single<ResultHolder>) fragment.request, order -> fragment.result = Optional.of(order));
    }
}

package com.lanviren.taxi.android.presentation.pix;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import api.messages.PaymentOrderStatus;

import app.core.TlsConfig;
import app.driver.WalletTopupPresenter;
import app.format.MoneyFormatter;
import app.navigation.Screens;
import app.payment.flow.PaymentFragment;
import app.payment.model.ResultHolder;

import com.lanviren.taxi.driver.view.R;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Optional;
import java.util.concurrent.TimeUnit;

/**
 * Payment-flow screen launched by app.crash.parse.ActivityNavigator: pay by code (PIX, Fawry) for
 * a PaymentFragment. It shows the code to pay with (the reference) and the amount typed on the
 * top-up's amount screen, and follows the payment by running the fragment's request until its
 * order is paid or refused, then closes with that order. Closed early, it closes with none.
 */
public class PaymentWithCodeActivity extends Activity {
    private PaymentFragment fragment;
    private Disposable following;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object screen = Screens.get(getIntent().getIntExtra(Screens.EXTRA_ID, -1));
        if (!(screen instanceof PaymentFragment)) {
            finish();
            return;
        }
        fragment = (PaymentFragment) screen;
        setContentView(R.layout.payment_with_code);
        ((TextView) findViewById(R.id.payment_code_title)).setText(getString(R.string.ta_method,
                new texts.Strings(this).methodName(fragment.paymentMethodType.name())));
        ((TextView) findViewById(R.id.payment_code_reference)).setText(fragment.reference);
        // Built in the amount screen's context: its amount is the one to pay.
        WalletTopupPresenter topUp = (WalletTopupPresenter) ((TlsConfig) fragment.context).host.hosted;
        ((TextView) findViewById(R.id.payment_code_amount)).setText(new MoneyFormatter().format(topUp.topUpAmount));
        following = Observable.interval(0, 2, TimeUnit.SECONDS).concatMapSingle(tick -> (io.reactivex.rxjava3.core.Single<ResultHolder>) fragment.request)
                .filter(order -> order.status == PaymentOrderStatus.PAID || order.status == PaymentOrderStatus.REJECTED).firstElement()
                .subscribe(order -> {
                    fragment.result = Optional.of(order);
                    finish();
                }, error -> finish());
    }

    /** Back leaves the page early. */
    @Override
    public void onBackPressed() {
        finish();
    }

    /** Closing hands the result to the screen's opener. */
    @Override
    public void finish() {
        super.finish();
        if (fragment != null) {
            following.dispose();
            fragment.closed.onComplete();
        }
    }
}

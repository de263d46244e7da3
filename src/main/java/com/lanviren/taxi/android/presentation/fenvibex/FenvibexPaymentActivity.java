package com.lanviren.taxi.android.presentation.fenvibex;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import api.messages.PaymentOrderStatus;

import app.navigation.Screens;
import app.payment.fenvibex.FenvibexPaymentView;
import app.payment.requests.PaymentRequestSupplier;
import app.wallet.api.WalletApi;
import app.widget.WebWidget;

import com.lanviren.taxi.driver.DriverApplication;
import com.lanviren.taxi.driver.view.R;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Optional;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;

import widgets.TextWidget;

/**
 * Payment-flow screen launched by app.crash.parse.ActivityNavigator: the mobile-money payment (MTN,
 * M-Pesa) of a PaymentRequestSupplier.MobileMoneyPaymentRequest. Its title names the method, its
 * page tells the driver to approve the payment with the reference; it asks the app's server for
 * the order's state (wallet/confirm) until the order is paid or refused, then closes with it.
 * Closed early, it closes with none.
 */
public class FenvibexPaymentActivity extends Activity implements FenvibexPaymentView {
    public final Lazy titleLabel = LazyKt.lazy(() -> new TextWidget(this, R.id.screen_toolbar));
    public final Lazy paymentPage = LazyKt.lazy(() -> new WebWidget(this, R.id.screen_description));
    private PaymentRequestSupplier.MobileMoneyPaymentRequest request;
    private Disposable following;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object screen = Screens.get(getIntent().getIntExtra(Screens.EXTRA_ID, -1));
        if (!(screen instanceof PaymentRequestSupplier.MobileMoneyPaymentRequest)) {
            finish();
            return;
        }
        request = (PaymentRequestSupplier.MobileMoneyPaymentRequest) screen;
        setContentView(R.layout.mobile_money_payment);
        ((TextView) ((TextWidget) titleLabel.getValue()).widgetView).setText(getString(R.string.ta_method,
                new texts.Strings(this).methodName(request.method.name())));
        ((TextView) ((WebWidget) paymentPage.getValue()).widgetView).setText(getString(R.string.mobile_money_hint, request.reference));
        WalletApi api = new WalletApi(((DriverApplication) getApplication()).component.getApiClient());
        following = Observable.interval(0, 2, TimeUnit.SECONDS).concatMapSingle(tick -> api.client.service.confirm(request.orderId))
                .map(reply -> new results.ResultHolder(WalletApi.order(reply)))
                .filter(order -> order.status == PaymentOrderStatus.PAID || order.status == PaymentOrderStatus.REJECTED).firstElement()
                .subscribe(order -> {
                    request.status = Optional.of(order);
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
        if (request != null) {
            following.dispose();
            request.closed.onComplete();
        }
    }
}

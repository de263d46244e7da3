package com.lanviren.taxi.android.presentation.fenvibex;

import android.os.Bundle;
import android.widget.TextView;

import app.payment.fenvibex.FenvibexPaymentView;
import app.payment.requests.PaymentRequestSupplier;
import app.wallet.api.WalletApi;
import app.widget.WebWidget;

import com.lanviren.taxi.android.presentation.PaymentPageActivity;
import com.lanviren.taxi.driver.DriverApplication;
import com.lanviren.taxi.driver.view.R;

import java.util.Optional;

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
public class FenvibexPaymentActivity extends PaymentPageActivity implements FenvibexPaymentView {
    public final Lazy titleLabel = LazyKt.lazy(() -> new TextWidget(this, R.id.screen_toolbar));
    public final Lazy paymentPage = LazyKt.lazy(() -> new WebWidget(this, R.id.screen_description));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PaymentRequestSupplier.MobileMoneyPaymentRequest request = request(PaymentRequestSupplier.MobileMoneyPaymentRequest.class);
        if (request == null) {
            return;
        }
        setContentView(R.layout.mobile_money_payment);
        ((TextView) ((TextWidget) titleLabel.getValue()).widgetView).setText(getString(R.string.ta_method,
                new texts.Strings(this).methodName(request.method.name())));
        ((TextView) ((WebWidget) paymentPage.getValue()).widgetView).setText(getString(R.string.mobile_money_hint, request.reference));
        WalletApi api = new WalletApi(((DriverApplication) getApplication()).component.getApiClient());
        follow(() -> api.client.service.confirm(request.orderId).map(reply -> new results.ResultHolder(WalletApi.order(reply))),
                order -> request.status = Optional.of(order));
    }
}

package com.lanviren.taxi.android.presentation.fenvibex;

import android.app.Activity;

import app.payment.fenvibex.FenvibexPaymentView;
import app.widget.WebWidget;

import com.lanviren.taxi.driver.view.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import widgets.TextWidget;

/** Payment-flow screen launched by app.crash.parse.ActivityNavigator. */
public class FenvibexPaymentActivity extends Activity implements FenvibexPaymentView {
    public final Lazy titleLabel = LazyKt.lazy(() -> new TextWidget(this, R.id.screen_toolbar));
    public final Lazy paymentPage = LazyKt.lazy(() -> new WebWidget(this, R.id.screen_description));
}

package com.lanviren.taxi.android.presentation.topup;

import android.os.Bundle;

import app.core.TlsConfig;
import app.di.WalletComponent;
import app.driver.WalletTopupPresenter;
import app.mvp.core.BusEvent;
import app.navigation.Screens;
import app.topup.presentation.TopUpPresenter;

import appservices.Services;

import hosting.ScreenHost;

import com.lanviren.taxi.driver.DriverApplication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import payment.TopUpType;

import topup.TopupArgs;
import topup.TopupMethods;

/**
 * The top-up amount screen's host. Started for a registered screen (Screens.EXTRA_ID) it shows
 * that one; started with the driver's top-up methods (EXTRA_METHODS: {"region", "methods":
 * [{"method", "accounts"}]}, from the method picker or the wallet's top-up steps) it builds the
 * amount screen for the chosen method (EXTRA_TYPE).
 */
public class TopUpActivity extends app.host.HostActivity implements app.topup.presentation.TopUpView, properties.ToolbarProperty.Host {
    public static final String EXTRA_METHODS = "topup.methods";
    /** The method line, its icon and the account button (the top-up screen's model finds them here). */
    public android.widget.TextView paymentMethodText;
    public android.widget.ImageView paymentIcon;
    public android.widget.Button paymentAccountButton;
    /** The amount input, continue button and fee line (ViewPropertyExtractor 0 to 2), from the amount screen's views. */
    public final kotlin.Lazy amountInput = kotlin.LazyKt.lazy(() -> new widgets.EditTextWidget(views().amountInput));
    public final kotlin.Lazy continueButton = kotlin.LazyKt.lazy(() -> new widgets.ButtonWidget(this, views().continueButton.getId()));
    public final kotlin.Lazy amountInfoText = kotlin.LazyKt.lazy(() -> new widgets.TextWidget(this, views().feeText.getId()));

    private wallet.TopupViewState views() {
        return (wallet.TopupViewState) hosted.state;
    }
    /** The chosen method (a PaymentMethodType name); the first listed when absent. */
    public static final String EXTRA_TYPE = "topup.type";
    /** The screen's coordinator (the amount screen's views). */
    public TopUpPresenter coordinator;
    private io.reactivex.rxjava3.disposables.Disposable userEvents;

    /** The request's method with its accounts, in the form of the wallet's method list. */
    private static String methodsOf(app.paymentmethods.PaymentRequest request) {
        String method = request.method.name();
        JSONArray ids = new JSONArray();
        for (app.types.AccountType type : app.types.AccountType.values()) {
            java.util.ArrayList accounts = type.name().equals(method) ? request.options.accountsFor(type, request.criteria) : null;
            for (int i = 0; accounts != null && i < accounts.size(); i++) {
                ids.put(((app.payment.AuthPermit) accounts.get(i)).value);
            }
        }
        try {
            JSONObject entry = new JSONObject().put("method", method).put("accounts", ids);
            return new JSONObject().put("region", request.options.region).put("methods", new JSONArray().put(entry)).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String methods = getIntent().getStringExtra(EXTRA_METHODS);
        Object pending = methods != null || getIntent().hasExtra(Screens.EXTRA_ID) ? null : app.navigation.ScreenStack.takePending();
        if (pending instanceof app.wallet.WalletScreenFactory) {
            // Opened by the wallet's top-up steps (PaymentSourceMapper kind 6): the request brings
            // the chosen method and its accounts.
            methods = methodsOf((app.paymentmethods.PaymentRequest) ((app.wallet.WalletScreenFactory) pending).request);
        }
        if (methods != null && !getIntent().hasExtra(Screens.EXTRA_ID)) {
            component = new WalletComponent(((DriverApplication) getApplication()).component, this);
            try {
                JSONObject json = new JSONObject(methods);
                JSONArray list = json.getJSONArray("methods");
                String chosen = getIntent().getStringExtra(EXTRA_TYPE);
                TopUpType type = TopUpType.valueOf(chosen != null ? chosen : list.getJSONObject(0).getString("method"));
                TopupArgs args = new TopupArgs(type, new TopupMethods(list), json.optString("region", null));
                getIntent().putExtra(Screens.EXTRA_ID, Screens.add(new WalletTopupPresenter(new TlsConfig(this), args)));
            } catch (JSONException e) {
                throw new IllegalArgumentException(methods, e);
            }
        }
        super.onCreate(savedInstanceState);
        if (pending != null && hosted != null) {
            // The wallet's steps wait for the amount screen: it closes with itself (the wallet reloads).
            WalletTopupPresenter screen = (WalletTopupPresenter) hosted;
            hosted.closed.subscribe(() -> app.navigation.ScreenStack.finish(pending, screen));
        }
        if (hosted instanceof WalletTopupPresenter) {
            // The screen's coordinator shows the presenter's state in the views and sends back the
            // user's actions.
            wallet.TopupViewState views = views();
            paymentMethodText = views.methodText;
            paymentIcon = views.methodIcon;
            paymentAccountButton = views.methodButton;
            coordinator = new TopUpPresenter(new ScreenHost(new Services(this)));
            views.coordinator = coordinator;
            userEvents = coordinator.attach(this).subscribe(event -> hosted.onEvent((BusEvent) event));
        }
    }

    @Override
    public android.view.View toolbarView() {
        return views().backButton;
    }

    @Override
    protected void onDestroy() {
        if (userEvents != null) {
            userEvents.dispose();
        }
        super.onDestroy();
    }
}

package app.host;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import api.PaymentReply;

import app.animation.SlideDirection;
import app.di.WalletComponent;
import app.host.api.ThreeDsHost;
import app.launcher.ActivityLauncher;
import app.messages.PaymentConfirmRequest;
import app.mvp.BasePresenter;
import app.mvp.core.ViewContainer;
import app.navigation.Screens;
import app.ui.ViewBinder;
import app.wallet.api.WalletApi;

import com.lanviren.taxi.driver.DriverApplication;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * The Activity that hosts the wallet screens, with the wallet's component. Started for a screen
 * (Screens.EXTRA_ID), it shows that presenter's views and closes with it. It starts the next
 * screens' Activities and receives the server's updates of the orders it confirms.
 */
public class HostActivity extends app.presentation.HostActivity implements ThreeDsHost, ActivityLauncher {
    public WalletComponent component;
    /** The server's latest update of a payment order, for the screens waiting on one. */
    public final BehaviorSubject<Object> orderUpdates = BehaviorSubject.create();
    /** The screen shown here, if this host was started for one. */
    public BasePresenter hosted;
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (component == null) {
            component = new WalletComponent(((DriverApplication) getApplication()).component, this);
        }
        Object screen = Screens.get(getIntent().getIntExtra(Screens.EXTRA_ID, -1));
        if (screen instanceof BasePresenter) {
            hosted = (BasePresenter) screen;
            FrameLayout root = new FrameLayout(this);
            setContentView(root);
            ViewBinder binder = hosted.attach(new ViewContainer(root));
            subscriptions.add(hosted.viewEvents.subscribe(binder::render));
            subscriptions.add(hosted.closed.subscribe(this::finish));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (hosted != null) {
            hosted.onStart();
        }
    }

    @Override
    protected void onDestroy() {
        subscriptions.dispose();
        super.onDestroy();
    }

    @Override
    public void launch(Class activity, Integer requestCode, SlideDirection direction) {
        startActivityForResult(new Intent(this, activity).putExtra(Screens.EXTRA_ID, requestCode.intValue()), requestCode);
    }

    /** Asks the server for the order's state; the answer comes out of orderUpdates. */
    @Override
    public Completable confirmPayment(PaymentConfirmRequest request) {
        return component.walletModuleProvider.get().api.client.service.confirm(request.orderId)
                .doOnSuccess(reply -> orderUpdates.onNext(new PaymentReply(WalletApi.order(reply))))
                .ignoreElement();
    }
}

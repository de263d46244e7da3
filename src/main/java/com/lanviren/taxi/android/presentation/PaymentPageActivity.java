package com.lanviren.taxi.android.presentation;

import android.app.Activity;

import api.messages.PaymentOrderStatus;

import app.navigation.Screens;
import app.payment.model.ResultHolder;
import app.presentation.Request;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * A top-up payment page, started for a screen request (Screens.EXTRA_ID) by
 * app.crash.parse.ActivityNavigator. Back leaves it early; closing hands the request's result to
 * the page's opener.
 */
public abstract class PaymentPageActivity extends Activity {
    private Request request;
    /** The page's running work, stopped when it closes or is destroyed. */
    protected Disposable running;

    /** The page's request when it is of the type; otherwise the page closes (null). */
    protected <T extends Request> T request(Class<T> type) {
        Object screen = Screens.get(getIntent().getIntExtra(Screens.EXTRA_ID, -1));
        if (!type.isInstance(screen)) {
            finish();
            return null;
        }
        request = (Request) screen;
        return type.cast(screen);
    }

    /** Asks for the order every 2 s until it is paid or refused, then closes with it (an error closes with none). */
    protected void follow(Supplier<Single<? extends ResultHolder>> ask, Consumer<ResultHolder> result) {
        running = Observable.interval(0, 2, TimeUnit.SECONDS).concatMapSingle(tick -> ask.get())
                .filter(order -> order.status == PaymentOrderStatus.PAID || order.status == PaymentOrderStatus.REJECTED).firstElement()
                .subscribe(order -> {
                    result.accept(order);
                    finish();
                }, error -> finish());
    }

    /** A page destroyed without closing (turned, say) stops its work; the page made again follows anew. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (running != null) running.dispose();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        if (request != null) {
            if (running != null) running.dispose();
            request.closed.onComplete();
        }
    }
}

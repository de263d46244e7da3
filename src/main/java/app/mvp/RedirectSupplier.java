package app.mvp;

import app.navigation.PaymentNavigator;

import io.reactivex.rxjava3.core.Completable;

import java.util.function.Supplier;

import requests.ResultRequest;

/**
 * Builds the card check (3-D Secure) screen for a redirect url (kind 4); the screen runs the
 * confirm call once the check is passed. Its result is whether the payment was confirmed.
 */
public final class RedirectSupplier implements Supplier {
    public final PaymentNavigator navigator;
    public final String url;
    public final Completable confirm;
    public final int kind;

    public RedirectSupplier(PaymentNavigator navigator, String url, Completable confirm, int kind) {
        this.navigator = navigator;
        this.url = url;
        this.confirm = confirm;
        this.kind = kind;
    }

    @Override
    public Object get() {
        ThreeDsRequest request = new ThreeDsRequest(url, confirm);
        request.transition = app.animation.SlideDirection.FROM_BOTTOM;
        return request;
    }

    /** The card check screen's request: the page to show and the confirm call to run after it. */
    public static final class ThreeDsRequest extends ResultRequest {
        public final String url;
        public final Completable confirm;

        ThreeDsRequest(String url, Completable confirm) {
            this.url = url;
            this.confirm = confirm;
        }
    }
}

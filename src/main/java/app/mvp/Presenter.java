package app.mvp;

import app.config.TlsConfig;
import app.session.DriverSession;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Base of the driver presenters: the screen data they were built with, and the subscriptions they
 * hold while started, disposed when the screen is destroyed.
 */
public abstract class Presenter {
    public final TlsConfig screenData;
    public final CompositeDisposable subscriptions = new CompositeDisposable();

    protected Presenter(TlsConfig screenData) {
        this.screenData = screenData;
    }

    public DriverSession session() {
        return screenData.session;
    }

    public void onStart() {
    }

    public void onDestroy() {
        subscriptions.clear();
    }
}

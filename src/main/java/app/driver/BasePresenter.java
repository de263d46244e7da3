package app.driver;

import app.component.AppComponent;
import app.config.TlsConfig;
import app.context.ScreenContext;
import app.messages.DriverPreferences;
import app.mvp.Presenter;
import app.session.ConnectionState;
import app.session.DriverSession;

import io.reactivex.rxjava3.disposables.Disposable;

public abstract class BasePresenter extends Presenter {
    public final ScreenContext router;
    public final ConnectionState lifecycle = new ConnectionState(this);
    public int viewState = 1;
    public DriverPreferences preferences;

    public abstract void injectDependencies(AppComponent wc);

    public BasePresenter(TlsConfig screenData) {
        super(screenData);
        DriverSession appComponent = session();
        // This is called before subclass field initializers run. Overrides may only assign fields
        // that have no initializer.
        injectDependencies(appComponent.component);
        this.router = appComponent.context;
        this.preferences = (DriverPreferences) appComponent.preferences;
    }

    /**
     * Every presenter that is not a CaptchaListener counts as a root screen.
     */
    public boolean isRootScreen() {
        return !(this instanceof CaptchaListener);
    }

    @Override
    public void onStart() {
        super.onStart();
        DriverSession current = session();
        Disposable[] disposables = {current.changes.subscribe(change -> this.preferences = (DriverPreferences) current.preferences)};
        subscriptions.addAll(disposables);
        if (isRootScreen()) {
            // Only root screens start the lifecycle, but onDestroy stops it for every presenter.
            this.lifecycle.start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.lifecycle.stop();
    }
}

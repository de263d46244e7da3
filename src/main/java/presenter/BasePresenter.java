package presenter;

import android.app.Activity;
import android.content.Context;

import app.flow.ViewEvent;
import app.navigation.ScreenStack;
import app.ui.ViewBinder;

import client.DriverClient;

import dialogs.DialogRequest;

import events.ViewHost;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import paymentui.PaymentTexts;

import screen.ScreenDescriptor;

/**
 * A driver presenter with a bound view: it sets properties on the view (kept, so a view bound
 * later gets them all), asks it for dialogs, takes its events, and closes its screen.
 */
public abstract class BasePresenter extends app.driver.BasePresenter {
    public final CompositeDisposable disposables = subscriptions;
    public ScreenDescriptor screenDescriptor;
    public boolean isFinished;
    public final ScreenLogger logger = new ScreenLogger(getClass().getSimpleName());
    public final Map<Object, Object> properties = new LinkedHashMap<>();
    public final Localization localization = new Localization();
    public final Supplier<PaymentTexts> texts = localization::strings;
    public final Navigation navigation = new Navigation();
    public ViewBinder binder;
    public Object view;
    private Disposable binderEvents;

    public BasePresenter(PresenterContext context) {
        super(context);
    }

    /** A binder that shows the presenter's properties and requests. */
    public interface Renderer {
        void render(Object property, Object value);

        void request(Object what, Object payload);
    }

    public abstract ViewBinder createBinder(ViewHost host);

    public void onEvent(ViewEvent event) {
    }

    /** Whether the presenter outlives its view (kept across configuration changes). */
    public boolean isPersistent() {
        return true;
    }

    /** Binds the view: builds its binder, shows every property set so far and takes its events. */
    public void bind(ViewHost host) {
        this.view = host;
        if (host instanceof Activity) ScreenStack.foreground = (Activity) host;
        this.binder = createBinder(host);
        for (Map.Entry<Object, Object> entry : properties.entrySet()) {
            ((Renderer) binder).render(entry.getKey(), entry.getValue());
        }
        if (binderEvents != null) subscriptions.remove(binderEvents);
        binderEvents = binder.events.subscribe(event -> onEvent((ViewEvent) event));
        subscriptions.add(binderEvents);
    }

    public Object attachedView() {
        return view;
    }

    public Context context() {
        return view instanceof Context ? (Context) view : null;
    }

    public void setProperty(Object property, Object value) {
        properties.put(property, value);
        if (binder instanceof Renderer) ((Renderer) binder).render(property, value);
    }

    public void sendEvent(Object what) {
        if (binder instanceof Renderer) ((Renderer) binder).request(what, null);
    }

    /** Ends the screen: its activity finishes and whoever opened it gets no result. */
    public void close() {
        isFinished = true;
        if (view instanceof Activity) ((Activity) view).finish();
        ScreenStack.finish(this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A screen left by the system back ends like a close: its opener gets no result.
        ScreenStack.finish(this, null);
        binder = null;
        view = null;
    }

    public DriverClient driverClient() {
        return session().component.driverClient();
    }

    public void trackAction(boolean user, String action) {
        logger.logInfo((user ? "Driver action: " : "Action: ") + action);
    }

    public String getOkButton() {
        Context context = context();
        return context == null ? "OK" : context.getString(android.R.string.ok);
    }

    public final class Localization {
        public PaymentTexts strings() {
            return new PaymentTexts(context());
        }
    }

    public final class Navigation {
        public final Dialogs dialogs = new Dialogs();
    }

    /** Shows the dialogs the presenter asks for on its view. */
    public final class Dialogs {
        public void show(DialogRequest request) {
            if (binder instanceof Renderer) ((Renderer) binder).request(request, request);
        }
    }
}

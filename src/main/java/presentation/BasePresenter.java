package presentation;

import android.os.Handler;
import android.os.Looper;

import app.driver.MapPresenter;

import args.PresenterArgs;

import base.ViewContext;
import base.ViewEvent;

import core.DriverComponent;

import dialogs.DialogRequest;
import dialogs.Page;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.LinkedHashMap;
import java.util.Map;

import mainview.DriverMainView;

import screens.DialogButton;
import screens.DialogHost;
import screens.DialogView;
import screens.ScreenView;
import screens.TransitionDirection;

import snapshot.DriverSnapshot;

import ui.ScreenConfig;

/**
 * Base of the driver screens' presenters: the driver's graph they inject from, the commands they
 * send to their view (kept, so a view bound later gets the last value of each), the dialogs and
 * pages they open, and the subscriptions they hold while started.
 */
public abstract class BasePresenter {
    public final PresenterArgs args;
    public ScreenConfig screenConfig;
    public final ScreenEnvironment environment;
    public final PageTracker pageTracker;
    public final PresenterLogger logger;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final ScreenHost host;
    public final ScreenResources resources;
    public final ScreenResources localization;
    public final DialogButton acceptButton;
    public MapPresenter mapPresenter;
    public Object navigator;
    public int screenState;
    public boolean channelsHidden;
    public boolean rightToLeft;
    public ScreenModel screenModel;
    /** The last value of each command, in the order first sent. */
    public final Map<Enum<?>, Object> commands = new LinkedHashMap<>();
    private Object view;
    private boolean started;
    private boolean injected;

    protected BasePresenter(PresenterArgs args) {
        this.args = args;
        this.environment = new ScreenEnvironment(args.context, args.component);
        this.pageTracker = args.component.pageTracker;
        this.logger = new PresenterLogger(getClass().getSimpleName());
        this.host = new ScreenHost(new Handler(Looper.getMainLooper()));
        this.resources = new ScreenResources(args.context);
        this.localization = this.resources;
        this.acceptButton = new DialogButton(resources.strings().accept());
    }

    /** The driver's app state: profile, settings, balance and their updates. */
    public DriverSnapshot app() {
        return args.component.snapshot;
    }

    /** Takes the presenter's dependencies from the driver's graph; called once, on the first start. */
    public abstract void inject(DriverComponent component);

    public abstract void onEvent(ViewEvent event);

    public void onStart() {
        if (!injected) {
            injected = true;
            inject(args.component);
        }
        started = true;
    }

    public void onStop() {
        started = false;
        disposables.clear();
    }

    public boolean isResumed() {
        return started && view != null;
    }

    public void bindView(Object view) {
        this.view = view;
        host.dialogs.display = view == null ? null : this::showDialog;
        this.screenModel = createPresenterState(new ViewContext(args.context));
        render();
    }

    public Object view() {
        return view;
    }

    /** Sends the command's value to the view, and keeps it for a view bound later. */
    public void sendCommand(Enum<?> command, Object value) {
        commands.put(command, value);
        if (view instanceof DriverMainView) {
            ((DriverMainView) view).onCommand(command, value);
        }
    }

    public void showCommand(Enum<?> command) {
        sendCommand(command, null);
    }

    /** Sends every kept command again. */
    public void render() {
        if (view instanceof DriverMainView) {
            for (Map.Entry<Enum<?>, Object> entry : new LinkedHashMap<>(commands).entrySet()) {
                ((DriverMainView) view).onCommand(entry.getKey(), entry.getValue());
            }
        }
    }

    public void hideDialogs() {
        DialogRequest current = (DialogRequest) host.dialogs.current;
        if (current != null && current.view instanceof DialogView) {
            ((DialogView) current.view).dismiss();
        }
        host.dialogs.current = null;
    }

    public void onConfirm(ScreenView view) {
    }

    public void onCancel(ScreenView view) {
    }

    public void onDialogOpened(String tag, DialogButton button, DialogView dialog) {
        DialogRequest current = (DialogRequest) host.dialogs.current;
        if (current != null && current.tag.equals(tag)) {
            host.dialogs.current = null;
        }
    }

    public void onDialogConfirm(DialogHost host) {
    }

    public void onDialogDismissed(DialogHost host) {
    }

    public ScreenModel createPresenterState(ViewContext context) {
        return null;
    }

    public Page currentPage() {
        return pageTracker.currentPage(this);
    }

    public TransitionDirection transitionDirection() {
        return TransitionDirection.DEFAULT_SYSTEM;
    }

    /** Shows a dialog through the bound view. */
    void showDialog(DialogRequest request) {
        if (view instanceof DialogHost) {
            ((DialogHost) view).showDialog(request);
        }
    }
}

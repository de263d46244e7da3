package app.coordinator;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import app.binding.ViewModel;
import app.common.CommonStrings;
import app.context.AppContext;
import app.icons.IconResolver;
import app.messages.MessageProvider;
import app.screen.ActionHolder2;
import app.screen.ScreenContext;
import app.strings.StringProvider;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Optional;
import java.util.function.Supplier;

import brivono.BrivoNoStrings;

/**
 * Base of the screen coordinators. start() builds the view model (createViewModel, after the
 * subclass's constructor has run), binds it to the screen's views and returns the screen's user
 * events (viewEvents and extraEvents); the screen's logic answers with actions, which dispatch()
 * hands to handleAction on the UI scheduler.
 */
public abstract class BaseCoordinator {
    public final ScreenContext context;
    public final int kind;
    public final AppContext appContext;
    public final IconResolver iconResolver = new IconResolver();
    public final Scheduler uiScheduler;
    public ViewModel viewModel;
    /** The labels of the trip summary (none is bound in this fragment: the interface's texts are hidden). */
    public Supplier<BrivoNoStrings> stringsProvider;

    protected BaseCoordinator(ScreenContext context, int kind) {
        this.context = context;
        this.kind = kind;
        this.appContext = context.appContext;
        this.uiScheduler = context.component.getApiClient().http.resultScheduler;
    }

    public abstract ViewModel createViewModel();

    public abstract Observable viewEvents();

    public abstract void handleAction(ActionHolder2 action);

    public Observable extraEvents() {
        return Observable.empty();
    }

    /** Builds the view model, binds it under root and returns the user's events on this screen. */
    public Observable<Object> start(View root) {
        viewModel = createViewModel();
        viewModel.bind(root);
        return Observable.merge(viewEvents(), extraEvents());
    }

    /** Hands an action of the screen's logic to handleAction on the UI scheduler; a failed load is logged. */
    public Disposable dispatch(Observable<? extends ActionHolder2> actions) {
        return actions.observeOn(uiScheduler).subscribe(this::handleAction,
                error -> Log.w("BaseCoordinator", "Screen " + getClass().getSimpleName() + " got no data", error));
    }

    public commontexts.CommonTexts commonTexts() {
        return new commontexts.CommonTexts(appContext.context);
    }

    public StringProvider strings() {
        return appContext.strings();
    }

    public MessageProvider messages() {
        return appContext.messages();
    }

    /** The formats a charge is shown in. */
    public AppContext settings() {
        return appContext;
    }

    public CommonStrings sharedStrings() {
        return appContext.commonStrings();
    }

    /** The screen's navigator: the Activity showing it. */
    public Optional<Activity> navigator() {
        return Optional.ofNullable(context.activity);
    }
}

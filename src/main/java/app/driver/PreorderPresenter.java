/*
 * Runs the preorders screen: it lists order and offer jobs, switches between the two kinds,
 * toggles whether preorders stay enabled while offline, and can add an assigned order to a
 * calendar. onStart builds the streams. A stream combined from the future-preorder storage and the
 * offer cache feeds the first tab choice and the filter. The selected kind combined with
 * progressState loads the job list. Session and repository updates feed EventConsumer instances
 * that dispatch commands. The settings toggle runs as one task held on the session, so a screen
 * opened while it runs picks it up in showSettingsProgress.
 */
package app.driver;

import app.analytics.Analytics;
import app.analytics.EventParams;
import app.calendar.CalendarEvent;
import app.check.Checks;
import app.commands.PreorderCommand;
import app.component.AppComponent;
import app.config.TlsConfig;
import app.consumers.TripConsumer;
import app.events.PreorderEvent;
import app.events.PreorderEventType;
import app.functions.PresenterFunction;
import app.handlers.SharedHandler;
import app.icons.IconResolver;
import util.ValueProvider;
import app.jobs.FuturePreorderStorage;
import app.jobs.OfferRepository;
import app.lists.ItemList;
import app.mapping.SelectorFunction;
import app.messages.PreorderSettings;
import app.metrics.AnalyticsConfig;
import app.navigation.ActionUseCase;
import app.navigation.BooleanRouteSupplier;
import app.navigation.ResultConsumer;
import app.navigation.RouteConsumer;
import app.navigation.RouteSupplier;
import app.navigation.RouteTask;
import app.observe.ChangeObserver;
import app.offers.OfferCache;
import app.platform.CalendarGateway;
import app.preorders.PreorderBinding;
import app.preorders.PreorderController;
import app.preorders.PreorderItemListener;
import app.rx.SubscriptionUtils;
import app.scheduling.CalendarManager;
import app.screen.ScreenView;
import app.session.DriverSession;
import app.session.SessionAction;
import app.signal.Signal;
import app.trip.OfferTrip;
import app.trip.OrderTrip;
import app.trip.RequestKind;
import app.trip.Trip;
import app.usecase.ScreenFormatter;
import app.usecase.UseCaseFactory;
import app.view.ViewContainer;
import app.view.ViewEvent;
import app.widgets.ViewField;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.completable.CompletableCache;
import io.reactivex.rxjava3.internal.operators.completable.CompletableDoFinally;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.internal.operators.observable.ObservablePublish;
import io.reactivex.rxjava3.internal.operators.observable.ObservableRefCount;
import io.reactivex.rxjava3.internal.operators.observable.ObservableTake;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;

public final class PreorderPresenter extends BasePresenter {
    /**
     * Starts with a value so the job pipeline can emit as soon as orderType does; each new signal
     * reruns the load for the current kind.
     */
    public final BehaviorSubject progressState = BehaviorSubject.createDefault(Signal.INSTANCE);
    /**
     * Kind 0 maps offer status events to commands; this one instance is shared by every offer
     * observation started from the list.
     */
    public final EventConsumer orderStatusConsumer = new EventConsumer(this, 0);
    /**
     * Starts at ORDER so the list can load before the first-value tab choice arrives. Later values
     * come from that choice and from tab taps.
     */
    public final BehaviorSubject orderType = BehaviorSubject.createDefault(RequestKind.ORDER);
    /**
     * This field, formatter, offerRepository, calendarFuturePreorderStorage and actionUseCase are
     * set by injectDependencies during the base constructor. They must stay without initializers,
     * or the injected values would be overwritten.
     */
    public CalendarManager calendarManager;
    public ScreenFormatter formatter;
    /**
     * Kept apart from subscriptions because showSettingsProgress replaces it on each call that
     * finds a running update; onDestroy disposes it.
     */
    public Disposable progressDisposable;
    /**
     * Built by EventConsumer kind 4 for the latest newly assigned order and used by the
     * add-to-calendar action. It stays null until such an order arrives.
     */
    public CalendarEvent futureOrderEvent;
    public OfferRepository offerRepository;
    public FuturePreorderStorage calendarFuturePreorderStorage;

    public ActionUseCase actionUseCase;

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Ends the progress subscription only; the cached settings task keeps running through the
        // session's own subscription.
        SubscriptionUtils.dispose(this.progressDisposable);
    }

    public PreorderPresenter(TlsConfig screenData) {
        super(screenData);
        // Kind 1 of PairMapper wraps each dispatched PreorderCommand and its payload into a
        // PreorderMessage.
        this.commandMapper = new PairMapper(1);
    }

    @Override
    public final void onStart() {
        super.onStart();
        DriverSession appComponent = session();
        // Runs first, so a settings update started on an earlier visit shows its progress again.
        showSettingsProgress();
        Observable observable = this.calendarFuturePreorderStorage.observe();
        SelectorFunction selector = new SelectorFunction(23);
        ObservableMap map = new ObservableMap<>(observable, selector);
        StreamMapper mapper = new StreamMapper(17);
        ObservableMap map1 = new ObservableMap<>(map, mapper);
        OfferCache offerCache = this.offerRepository.remote.cache;
        PublishSubject additions = offerCache.additions;
        ArrayList list = offerCache.store.snapshot();
        // concat replays the offers already in the cache's snapshot first, then subscribes to
        // additions for offers added later.
        Observable observable1 = Observable.concat(Observable.fromIterable(list), additions);
        SelectorFunction selector1 = new SelectorFunction(19);
        ObservableMap map2 = new ObservableMap<>(observable1, selector1);
        StreamMapper mapper1 = new StreamMapper(18);
        // combineLatest emits only after both the storage side and the offer side have produced a
        // value, then again on each change of either side.
        Observable observable2 = Observable.combineLatest(map1, new ObservableMap<>(map2, mapper1), new StreamMapper(19));
        ObservablePublish publish = new ObservablePublish<>(observable2);
        // shared between the first-value and filter subscriptions below
        ObservableRefCount count = new ObservableRefCount<>(publish);
        // Session changes redispatch the offline flag, order updates may announce a newly assigned
        // order, and offer updates retrigger the job load.
        Disposable disposable = appComponent.changes.subscribe(new EventConsumer(this, 3));
        Disposable disposable1 = this.calendarFuturePreorderStorage.source.orders.updates.subscribe(new EventConsumer(this, 4));
        Disposable disposable2 = this.offerRepository.updates().subscribe(new EventConsumer(this, 5));
        Observable orderType = this.orderType;
        // distinctUntilChanged keeps a tap on the tab already selected from reloading. The filter
        // subscription below uses the raw subject instead, so it re-emits on every value.
        Observable orderTypeChanges = orderType.distinctUntilChanged();
        StreamMapper mapper3 = new StreamMapper(20);
        // The job pipeline switch-maps twice, so a new kind or progress signal drops a load still
        // in flight. take(1) of the shared stream picks the first tab once, and the combined
        // filter stream redispatches SET_FILTER whenever its values or the selected kind change.
        Disposable[] disposables = {disposable, disposable1, disposable2,
                Observable.combineLatest(orderTypeChanges, this.progressState, mapper3).switchMapSingle(new PresenterFunction(this, 23)).switchMapSingle(new StreamMapper(21)).subscribe(new EventConsumer(this, 6)),
                new ObservableTake<>(count, 1).subscribe(new EventConsumer(this, 1)),
                Observable.combineLatest(count, orderType, new StreamMapper(16)).subscribe(new EventConsumer(this, 2))};
        subscriptions.addAll(disposables);
    }

    @Override
    public final void injectDependencies(AppComponent screenData) {
        // Each ValueProvider is read once here, so the presenter keeps the instances it got at
        // construction.
        this.offerRepository = (OfferRepository) ((ValueProvider) screenData.offerRepository).get();
        this.calendarFuturePreorderStorage = screenData.getFuturePreorders();
        ActionUseCase orderFuturePreorderUseCase = ((UseCaseFactory) screenData.useCases).actionUseCase();
        Checks.checkNotNull(orderFuturePreorderUseCase);
        this.actionUseCase = orderFuturePreorderUseCase;
        // The calendar gateway comes from the parent component, not from this one.
        this.calendarManager = new CalendarManager((CalendarGateway) ((ValueProvider) ((AppComponent) screenData.parent).calendarProvider).get());
        this.formatter = (ScreenFormatter) ((ValueProvider) screenData.viewScreen).get();
    }

    // Shows progress while a preorder settings update is still running
    public final void showSettingsProgress() {
        DriverSession current = session();
        Disposable updatePreorderSettingsDisposable = current.preorderSettingsUpdate;
        Completable future;
        // Progress is shown only while the session's update subscription exists and is not
        // disposed. In that case the cached task is the same run, not a new request.
        if (updatePreorderSettingsDisposable != null && !updatePreorderSettingsDisposable.isDisposed()) {
            future = current.preorderSettingsTask;
        } else {
            future = null;
        }
        if (future != null) {
            // Disposing first keeps at most one progress subscription when this is called again,
            // for example by a toggle made during a running update.
            SubscriptionUtils.dispose(this.progressDisposable);
            dispatch(PreorderCommand.SHOW_PROGRESS, Boolean.TRUE);
            // The finally action runs whether the task completes, fails or is disposed, including
            // the dispose in onDestroy.
            this.progressDisposable = future.doFinally(new PresenterAction(this, 2)).subscribe();
        }
    }

    @Override
    public final void handleAction(ViewEvent event) {
        PreorderEvent preorderEvent = (PreorderEvent) event;
        CompositeDisposable composite = this.subscriptions;
        Object payload = preorderEvent.payload;
        switch (((PreorderEventType) preorderEvent.type).ordinal()) {
            case 0:
                close();
                return;
            case 1:
                Boolean enableSwitchOnline = (Boolean) payload;
                boolean booleanValue = enableSwitchOnline;
                int switchOnlineByPreorder = AnalyticsConfig.level;
                // The toggle is logged before the running-update check, so it is logged even when
                // it is then ignored.
                Analytics.logEventWithParams("Driver_Preorders_OnOff", new EventParams(booleanValue, 2));
                DriverSession phoneAppComponent = session();
                Disposable settingsUpdate = phoneAppComponent.preorderSettingsUpdate;
                // only one settings update runs at a time
                if (settingsUpdate == null || settingsUpdate.isDisposed()) {
                    // The change is made on a copy, so the session's current settings object is
                    // not altered here.
                    PreorderSettings updated = ((PreorderSettings) phoneAppComponent.preorderSettings).copy();
                    updated.enabledWhenOffline = enableSwitchOnline;
                    // Errors are turned into completion, so a failed update ends like a finished
                    // one for every subscriber.
                    Completable completable = phoneAppComponent.updatePreorderSettings(updated).onErrorComplete(new SharedHandler(29));
                    // CompletableCache runs the update once, on the first subscription just below.
                    // It replays the outcome to later subscribers such as showSettingsProgress.
                    CompletableCache cache = (CompletableCache) (phoneAppComponent.preorderSettingsTask = new CompletableCache(completable));
                    SessionAction finallyAction = new SessionAction(phoneAppComponent, 1);
                    // Subscribing here starts the update; SessionAction kind 1 runs on the session
                    // when the update ends.
                    phoneAppComponent.preorderSettingsUpdate = new CompletableDoFinally(cache, finallyAction).onErrorComplete(new SharedHandler(29)).subscribe();
                }
                // Called even when the toggle was ignored, so the view shows the running update's
                // progress.
                showSettingsProgress();
                return;
            case 2:
                RequestKind requestType = (RequestKind) payload;
                // The selected kind reaches both the filter stream and the job pipeline through
                // orderType.
                this.orderType.onNext(requestType);
                return;
            case 3:
                Trip nativeSurfaceUseCase = (Trip) payload;
                // An order starts the order route and ignores its result. An offer starts the
                // offer route and passes its result, with the trip, to a TripConsumer. Any other
                // kind does nothing.
                if (nativeSurfaceUseCase.getKind() == RequestKind.ORDER) {
                    ActionUseCase useCase = this.actionUseCase;
                    OrderTrip orderTrip = (OrderTrip) nativeSurfaceUseCase;
                    composite.add(useCase.execute(this, new RouteSupplier(useCase, orderTrip, 0), new RouteConsumer(useCase, 8)).subscribe());
                    return;
                }
                if (nativeSurfaceUseCase.getKind() == RequestKind.OFFER) {
                    ActionUseCase useCase2 = this.actionUseCase;
                    OfferTrip offer = (OfferTrip) nativeSurfaceUseCase;
                    composite.add(useCase2.execute(this, new BooleanRouteSupplier(useCase2, offer, 0), new RouteConsumer(useCase2, 6)).subscribe(new TripConsumer(17, this, nativeSurfaceUseCase)));
                    return;
                }
                return;
            case 4:
                OfferTrip offerInfo = (OfferTrip) payload;
                // Offers that already have pricing are not observed. For the rest, each status
                // event goes to orderStatusConsumer, and the observation lasts until the screen
                // closes.
                if (offerInfo.pricing != null) {
                    return;
                }
                composite.add(this.offerRepository.observeOffer(offerInfo).subscribe(this.orderStatusConsumer));
                return;
            case 5:
                this.offerRepository.remove((OfferTrip) payload);
                return;
            case 6:
                ActionUseCase appVersionRepository = this.actionUseCase;
                // Added to subscriptions, so the action ends with the screen.
                composite.add(appVersionRepository.execute(this, new RouteTask(appVersionRepository, 17), new ResultConsumer(appVersionRepository, 16)).subscribe());
                return;
            case 7:
                Analytics.logEvent("Preorder_AddToCalendar");
                // Adds the event stored for the latest newly assigned order; before any such order
                // arrives, the field is still null.
                this.calendarManager.addEvent(this.futureOrderEvent);
                return;
            default:
                return;
        }
    }

    @Override
    public final ScreenView bindView(ViewContainer container) {
        AppComponent component = session().component;
        PreorderController phoneBinder = new PreorderController(container, 2);
        // The formatter is read from the session's component at bind time, separately from the one
        // injected into the presenter.
        phoneBinder.formatter = (ScreenFormatter) ((ValueProvider) component.viewScreen).get();
        PreorderBinding binding = (PreorderBinding) phoneBinder.binding;
        ViewField backButton = binding.backButton;
        IconResolver icons = phoneBinder.icons;
        backButton.setContent(icons.iconResIdFor("ARROW_LEFT"));
        binding.title.setContent(phoneBinder.strings().preordersTitle());
        binding.subtitle.setContent(phoneBinder.strings().preordersSubtitle());
        binding.historyIcon.setContent(icons.iconResIdFor("IC_ORDERS_HISTORY"));
        binding.historyLabel.setContent(phoneBinder.strings().ordersHistory());
        binding.historyButton.setAction(new SharedHandler(4));
        ItemList orderList = binding.orderList;
        // The item listener and the action listener each get their own PreorderItemListener over
        // the same controller.
        orderList.itemListener = new PreorderItemListener(phoneBinder);
        Object observer = orderList.observer;
        // let an attached observer know the listener changed
        if (observer != null) {
            ((ChangeObserver) observer).onChanged();
        }
        ItemList orderList2 = binding.orderList;
        // Any attached observer is notified again after this second listener changes.
        orderList2.actionListener = new PreorderItemListener(phoneBinder);
        Object observer2 = orderList2.observer;
        if (observer2 != null) {
            ((ChangeObserver) observer2).onChanged();
        }
        return phoneBinder;
    }
}

/*
 * Presents the driver side menu. It builds the row list from six streams, reacts to row clicks and
 * hint displays, and keeps a SeenItemsTracker of items the driver has not yet opened.
 * initDependencies must fill the navigator, balance repository, hint counter and flag store before
 * onStart reads them. onStart subscribes everything into the presenter's disposables and fires
 * refreshSignal once so combineLatest produces the first rows; later refreshes come from
 * PresenterConsumer. onEvent opens the screen for a clicked row and counts ladder hint displays.
 */
package app.driver;

import app.balance.BalanceRepository;
import app.balancestore.BalanceStore;
import app.callbacks.PresenterCallback;
import app.card.LazyProvider;
import app.check.Checks;
import app.defaults.DefaultImplementor;
import app.component.AppComponent;
import app.events.ScreenArgs;
import app.events.ViewEvent;
import app.hints.AppContextHolder;
import app.holders.ValueHolder;
import app.implementors.Implementor;
import app.logging.LogConsumer;
import app.menu.MenuEvent;
import app.menu.MenuEventType;
import app.navigation.Navigator;
import app.navigation.ResultHandler;
import app.navigation.RouteConsumer;
import app.navigation.TransitionFactory;
import app.navmodule.NavigationModule;
import app.optionals.OptionalMapper;
import app.prefs.CounterPreferences;
import app.prefs.FlagStore;
import app.presenter.Presenter;
import providers.InstanceProvider;
import app.router.ScreenHost;
import app.signal.Signal;
import app.state.ConnectionHolder;
import app.state.SeenItemsTracker;
import app.storage.PreferenceStore;
import app.updates.UpdateLauncher;
import app.updates.UpdateSource;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.jdk8.ObservableMapOptional;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.SingleSubject;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.Objects;
import java.util.Optional;

public final class PaymentsPresenter extends Presenter {
    /**
     * Navigator used to open every row's screen; assigned in initDependencies.
     */
    public Navigator transferUseCase;
    public BalanceRepository balanceSource;
    public AppContextHolder hintStore;
    public ValueHolder flagHolder;
    public TransferRequest transferRequest;
    public String sourceId;
    /**
     * BalanceMapper sets this each time it builds rows and onEvent reads it, so a hint display is
     * only counted while the last built rows showed the hint.
     */
    public boolean hintEnabled;
    /**
     * Carries no data; each emission only makes the rows be rebuilt from the latest values of the
     * other sources.
     */
    public final PublishSubject<Signal> refreshSignal;
    /**
     * Tracks which menu items are new and sets each row's new flag through isNew.
     * PresenterConsumer updates or clears it before refreshing.
     */
    public final SeenItemsTracker menuCache;

    public PaymentsPresenter(ScreenHost host) {
        super(host);
        ConnectionHolder holder = connectionHolder();
        refreshSignal = PublishSubject.create();
        // The tracker starts from the menu items the connection already holds.
        menuCache = new SeenItemsTracker(holder.menuItems.values(), new PresenterCallback(this, 26));
        stateFactory = new MenuStateFactory(5);
    }

    @Override
    public final void onEvent(ViewEvent event) {
        ViewEvent menuEvent = (MenuEvent) event;
        int ordinal = ((MenuEventType) menuEvent.type).ordinal();
        Object payload = menuEvent.payload;
        // Only two event types are handled. Type ordinal 0 is a row click with a MenuItem2
        // payload, and ordinal 1 is a hint visibility change with a Boolean payload; any other
        // type is ignored.
        if (ordinal != 0) {
            if (ordinal == 1 && (Boolean) payload && hintEnabled) {
                AppContextHolder hintStore = this.hintStore;
                CounterPreferences preferences = (CounterPreferences) hintStore.preferences;
                // The side menu hint is counted up to a limit of 10 displays.
                int count = preferences.getCount("ONBOARDING_DRIVER_LADDER_SIDE_MENU_NEW_HINT");
                if (count < 10) {
                    // The counter is stored as a string. Example: a count of 9 writes "10". After
                    // that this branch stops, and BalanceMapper drops the hint the next time it
                    // builds rows, since 10 is not below 10.
                    String value = String.valueOf(count + 1);
                    PreferenceStore storage = preferences.storage;
                    storage.editor.putString("ONBOARDING_DRIVER_LADDER_SIDE_MENU_NEW_HINT", value);
                    // The key's subject, when one is registered, is pushed the new value so
                    // observers of this preference see the change.
                    Observer observer = (Subject) storage.subjects.get("ONBOARDING_DRIVER_LADDER_SIDE_MENU_NEW_HINT");
                    if (observer != null) {
                        observer.onNext(Optional.ofNullable(value));
                    }
                }
            }
        } else {
            int item = ((MenuItem2) payload).ordinal();
            CompositeDisposable composite = disposables;
            // Cases follow MenuItem2 ordinals. 0 PROFILE to 5 FEEDBACK each open a screen through
            // transferUseCase, and 6 UPDATE_AVAILABLE starts the update flow, so reordering the
            // enum reroutes clicks.
            switch (item) {
                case 0:
                    {
                        Navigator transferUseCase = this.transferUseCase;
                        TransferRequest transferRequest = this.transferRequest;
                        // Each navigation subscription is held in disposables along with the
                        // presenter's other subscriptions.
                        composite.add(transferUseCase.open(transferRequest, new TransitionFactory(transferUseCase, 9), new ResultHandler(transferUseCase, 6)).subscribe());
                        break;
                    }
                case 1:
                    {
                        Navigator transferUseCase = this.transferUseCase;
                        TransferRequest transferRequest = this.transferRequest;
                        composite.add(transferUseCase.open(transferRequest, new TransitionFactory(transferUseCase, 14), new ResultHandler(transferUseCase, 11)).subscribe());
                        break;
                    }
                case 2:
                    {
                        Navigator transferUseCase = this.transferUseCase;
                        TransferRequest transferRequest = this.transferRequest;
                        composite.add(transferUseCase.open(transferRequest, new TransitionFactory(transferUseCase, 10), new ResultHandler(transferUseCase, 7)).subscribe());
                        break;
                    }
                case 3:
                    {
                        Navigator transferUseCase = this.transferUseCase;
                        TransferRequest transferRequest = this.transferRequest;
                        composite.add(transferUseCase.open(transferRequest, new TransitionFactory(transferUseCase, 5), new RouteConsumer(transferUseCase, 28)).subscribe());
                        break;
                    }
                case 4:
                    {
                        Navigator transferUseCase = this.transferUseCase;
                        TransferRequest transferRequest = this.transferRequest;
                        composite.add(transferUseCase.open(transferRequest, new TransitionFactory(transferUseCase, 6), new RouteConsumer(transferUseCase, 29)).subscribe());
                        break;
                    }
                case 5:
                    {
                        Navigator transferUseCase = this.transferUseCase;
                        TransferRequest transferRequest = this.transferRequest;
                        composite.add(transferUseCase.open(transferRequest, new TransitionFactory(transferUseCase, 7), new ResultHandler(transferUseCase, 3)).subscribe());
                        break;
                    }
                case 6:
                    // The update launcher is fetched lazily from the injector at click time and
                    // given sourceId; its outcome only goes to a logging consumer.
                    composite.add(((UpdateLauncher) ((LazyProvider) Injector.instance.updateLauncher).get()).launch(UpdateSource.RECOMMENDED, sourceId).subscribe(new LogConsumer(4)));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        ConnectionHolder holder = connectionHolder();
        ConnectionHolder state = connectionHolder();
        BalanceStore balanceStore = (BalanceStore) this.balanceSource.store;
        MenuFunctions presentMapper = new MenuFunctions(5);
        BehaviorSubject balanceSubject = balanceStore.subject;
        // Items for which MenuFunctions kind 5 returns an empty Optional are dropped. The rest are
        // mapped by kind 11 to the Boolean that BalanceMapper.apply casts.
        ObservableMapOptional optional = new ObservableMapOptional<>(balanceSubject, presentMapper);
        MenuFunctions valueMapper = new MenuFunctions(11);
        ObservableMap map = new ObservableMap<>(optional, valueMapper);
        Boolean initial = Boolean.FALSE;
        Observable observable = Observable.just(initial);
        Objects.requireNonNull(observable, "other is null");
        // The leading false makes the balance slot emit an empty Optional at once, before the
        // store has emitted. switchMap replaces the inner balance stream each time the flag
        // changes.
        Observable balance = Observable.concat(observable, map).switchMap(new BalanceMapper(this));
        BehaviorSubject flags = ((FlagStore) flagHolder.value).subject;
        // Starting with false keeps the update row hidden until the flag store emits.
        Observable flagObservable = Observable.concat(Observable.just(initial), flags);
        SingleSubject profile = state.profile;
        MenuFunctions profileMapper = new MenuFunctions(24);
        // Profile, ladder and credit each start with a value, so none of them holds back the first
        // combineLatest emission while the underlying single or state streams are pending.
        Observable profileObservable = new SingleMap<>(profile, profileMapper).toObservable().startWithItem(Optional.empty());
        MenuFunctions ladderMapper = new MenuFunctions(22);
        BehaviorSubject ladderState = state.ladderState;
        Observable ladderObservable = new ObservableMap<>(ladderState, ladderMapper).startWithItem(Optional.empty());
        // The first credit item is the initial selection mapped by OptionalMapper, emitted ahead
        // of the credit state stream.
        Optional selection = initialSelection().map(new OptionalMapper(20));
        Observable creditObservable = state.creditState.startWithItem(selection);
        BalanceMapper combiner = new BalanceMapper(this);
        Objects.requireNonNull(balance, "source1 is null");
        Objects.requireNonNull(flagObservable, "source2 is null");
        Objects.requireNonNull(profileObservable, "source3 is null");
        Objects.requireNonNull(ladderObservable, "source4 is null");
        Objects.requireNonNull(creditObservable, "source5 is null");
        PublishSubject<Signal> refreshSignal = this.refreshSignal;
        Objects.requireNonNull(refreshSignal, "source6 is null");
        ObservableSource[] sources = {balance, flagObservable, profileObservable, ladderObservable, creditObservable, refreshSignal};
        Function function = Functions.toFunction(combiner);
        // Each combined result is posted as SET_MENU_ITEMS through PresenterConsumer kind 0; a
        // failed source (driver/balance unanswered) is logged and the rows shown stay.
        Disposable disposable = Observable.combineLatestArray(sources, function, Flowable.bufferSize()).subscribe(new PresenterConsumer(this, 0),
                error -> android.util.Log.w("PaymentsPresenter", "side menu", (Throwable) error));
        Observable itemSeen = holder.onItemSeen;
        SeenItemsTracker menuCache = this.menuCache;
        Disposable disposable1 = itemSeen.subscribe(new TrackerConsumer(menuCache, 0));
        TrackerConsumer addedConsumer = new TrackerConsumer(menuCache, 1);
        Disposable disposable2 = holder.onItemAdded.subscribe(addedConsumer);
        PresenterConsumer connectedConsumer = new PresenterConsumer(this, 1);
        Disposable disposable3 = holder.onConnected.subscribe(connectedConsumer);
        PresenterConsumer actionConsumer = new PresenterConsumer(this, 2);
        // onItemSeen and onItemAdded feed the tracker, onConnected reloads its entries and
        // refreshes, and onAction clears it. All five subscriptions join the presenter's
        // disposables.
        Disposable[] all = {disposable, disposable1, disposable2, disposable3, holder.onAction.subscribe(actionConsumer)};
        disposables.addAll(all);
        // This must follow the subscriptions. refreshSignal is a PublishSubject that does not
        // replay, and combineLatest emits nothing until every source, this one included, has
        // emitted once.
        refreshSignal.onNext(Signal.INSTANCE);
    }

    @Override
    public final Implementor initDependencies(ScreenArgs args) {
        AppComponent component = connectionHolder().component;
        // onStart, onEvent and BalanceMapper read the fields assigned here, so this must run
        // before onStart.
        Navigator navigator = ((NavigationModule) component.navigationModule).navigator();
        Checks.checkNotNull(navigator);
        transferUseCase = navigator;
        balanceSource = component.balanceRepository();
        AppComponent parent = (AppComponent) component.parent;
        CounterPreferences preferences = parent.counterPreferences();
        Checks.checkNotNull(preferences);
        // Wraps the counter preferences so onEvent and BalanceMapper read them through
        // hintStore.preferences.
        hintStore = new AppContextHolder(preferences);
        FlagStore flagStore = (FlagStore) ((InstanceProvider) parent.flagStoreProvider).get();
        flagHolder = new ValueHolder(flagStore, 15);
        ScreenArgs screenArgs = parent.screenArgs();
        Checks.checkNotNull(screenArgs);
        return new DefaultImplementor(screenArgs);
    }
}

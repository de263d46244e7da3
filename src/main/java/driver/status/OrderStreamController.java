/*
 * Wires two Rx pipelines on start that load orders through OrderService and hand the results to
 * the component. The first merges two filtered, mapped and deduplicated action streams, throttled
 * refresh events and filtered order updates; each passes through an OrderServiceFunction and lands
 * in ComponentConsumer mode 2, with OrderStreamConsumer mode 1 taking errors. The second filters
 * the same order updates again, checks them, loads a result for each through TransferLoader and
 * sends it to ComponentConsumer mode 3, switching to a fallback stream on error. stop clears both
 * subscriptions, and a cleared CompositeDisposable stays usable, so the controller can be started
 * again.
 */
package driver.status;

import android.os.SystemClock;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFlatMapSingle;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorNext;
import io.reactivex.rxjava3.internal.operators.observable.ObservableThrottleLatest;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Objects;

import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import bus.OrderEventBus;
import core.AppComponent;
import core.ComponentConsumer;
import data.Repository;
import device.DeviceInfoProvider;
import env.AppContext;
import filters.EventOperators;
import lifecycle.ScopeListener;
import logging.LogFactory;
import service.OrderService;
import session.Session;

public final class OrderStreamController implements ScopeListener {
    public final Repository repository;
    public final LogFactory logger = LogFactory.forClass(OrderStreamController.class);
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final HashSet seenItems = new HashSet<>();
    /**
     * Taken from elapsedRealtime, so it is unaffected by wall-clock changes and keeps counting
     * through deep sleep.
     */
    public final long startTime;

    public OrderStreamController(AppContext context) {
        this.repository = new Repository(context, 2);
        this.startTime = SystemClock.elapsedRealtime();
    }

    @Override
    public final void start(Session scope) {
        DeviceInfoProvider deviceInfoProvider = scope.deviceInfoProvider();
        AppComponent component = scope.component;
        OrderService orderService = component.orderService;
        Scheduler uiScheduler = scope.uiScheduler();
        OrderEventBus orderEventBus = (OrderEventBus) component.orderEventBusProvider.get();
        EventOperators actionFilter = new EventOperators(3);
        PublishSubject actionEvents = scope.actionEvents;
        ObservableFilter filteredActions = new ObservableFilter<>(actionEvents, actionFilter);
        DeviceInfoMapper actionMapper = new DeviceInfoMapper(deviceInfoProvider, 0);
        // distinctUntilChanged drops a mapped value equal to the one just before it, so repeated
        // actions yielding the same device info do not trigger another load.
        Observable mappedActions = new ObservableMap<>(filteredActions, actionMapper).distinctUntilChanged();
        EventOperators otherActionFilter = new EventOperators(4);
        ObservableFilter otherFilteredActions = new ObservableFilter<>(actionEvents, otherActionFilter);
        DeviceInfoMapper otherActionMapper = new DeviceInfoMapper(deviceInfoProvider, 1);
        // Both action branches read the same actionEvents subject, each with its own filter and
        // mapper mode.
        Observable loadAllOrders = Observable.merge(mappedActions, new ObservableMap<>(otherFilteredActions, otherActionMapper).distinctUntilChanged());
        EventOperators refreshFilter = new EventOperators(1);
        PublishSubject refreshEvents = scope.refreshEvents;
        ObservableFilter filteredRefreshes = new ObservableFilter<>(refreshEvents, refreshFilter);
        TimeUnit unit = TimeUnit.SECONDS;
        // The throttle timer runs on the computation scheduler, which is why observeOn is needed
        // before results reach the UI.
        Scheduler throttleScheduler = Schedulers.computation();
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(throttleScheduler, "scheduler is null");
        // At most one refresh every 5 seconds, delivered on the UI scheduler
        Observable loadUpdatedOrders = new ObservableThrottleLatest<>(filteredRefreshes, 5L, unit, throttleScheduler, false, null).observeOn(uiScheduler);
        EventOperators refreshMapper = new EventOperators(2);
        // flatMap runs loads concurrently, so results can arrive in a different order from the
        // events that caused them.
        Observable orderResults = Observable.merge(loadAllOrders, new ObservableMap<>(loadUpdatedOrders, refreshMapper))
                .flatMap(new OrderServiceFunction(this, orderService, 1));
        PublishSubject orderUpdates = orderEventBus.orderUpdates();
        EventOperators updateFilter = new EventOperators(5);
        // merge ends on the first error from any source, so one failed load ends this whole
        // subscription and only the error consumer is called.
        Disposable loadAllSubscription = Observable.merge(orderResults, new ObservableFilter<>(orderUpdates, updateFilter).flatMap(new OrderServiceFunction(this, orderService, 0)))
                .subscribe(new ComponentConsumer(component, 2), new OrderStreamConsumer(this, 1));
        // A second subscription to the same subject; a PublishSubject delivers each update to both
        // pipelines.
        PublishSubject repeatedUpdates = orderEventBus.orderUpdates();
        EventOperators repeatedFilter = new EventOperators(5);
        ObservableFilter filteredUpdates = new ObservableFilter<>(repeatedUpdates, repeatedFilter);
        OrderStreamFunction updateCheck = new OrderStreamFunction(this, 3);
        // Only updates passing both filters reach the side effect and the loader.
        Observable checkedUpdates = new ObservableFilter<>(filteredUpdates, updateCheck).doOnNext(new OrderStreamConsumer(this, 2));
        TransferLoader resultLoader = new TransferLoader(this, orderEventBus, deviceInfoProvider, refreshEvents);
        // With delayErrors false, a failing Single ends the stream at once instead of waiting for
        // other loads.
        Observable loadedResults = new ObservableFlatMapSingle<>(checkedUpdates, resultLoader, false).doOnNext(new OrderStreamConsumer(this, 3));
        OrderStreamFunction errorFallback = new OrderStreamFunction(this, 2);
        // onErrorNext swaps in the stream that errorFallback returns, so this pipeline can go on
        // after a load error instead of terminating.
        Disposable[] subscriptions = {loadAllSubscription, new ObservableOnErrorNext<>(loadedResults, errorFallback).subscribe(new ComponentConsumer(component, 3))};
        this.disposables.addAll(subscriptions);
    }

    @Override
    public final void stop(Session scope) {
        // clear disposes both subscriptions but leaves the container open for the next start.
        this.disposables.clear();
    }
}

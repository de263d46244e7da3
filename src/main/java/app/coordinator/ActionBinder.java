/*
 * Turns entry events from the model, the signal bus and the resolver's cache updates into work on
 * the entry store, with one ActionMapper per stream chosen by its kind number. The added, removed,
 * updated and signal streams map each event to a Completable that runs as soon as it arrives. The
 * selected stream maps events to Maybes whose values are relayed into the public events subject.
 * Every subscription starts inside the constructor, so the model, bus and resolver must be ready
 * before construction.
 */
package app.coordinator;

import app.bus.SignalBus;
import app.driver.TargetConsumer;
import app.events.EntryEvents;
import app.store.EntryStore;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFlatMapCompletableCompletable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFlatMapMaybe;
import io.reactivex.rxjava3.subjects.PublishSubject;

public final class ActionBinder {
  public final EntryStore store;
  public final EntryEvents model;

  /**
   * A PublishSubject, so a subscriber receives only the selection results emitted after it
   * subscribes; nothing earlier is replayed.
   */
  public final PublishSubject events = PublishSubject.create();

  public ActionBinder(
      EntryStore store, EntryEvents model, SignalBus signalBus, KeyedResolver resolver) {
    CompositeDisposable disposables = new CompositeDisposable();

    this.store = store;
    this.model = model;

    // delayErrors is false, so the first failing store action ends that stream; subscribe() is
    // given no error handler, so RxJava passes the error to its global plugin handler.
    Disposable addedSubscription =
        new ObservableFlatMapCompletableCompletable<>(model.added, new ActionMapper(store, 0), false)
            .subscribe();
    Disposable removedSubscription =
        new ObservableFlatMapCompletableCompletable<>(model.removed, new ActionMapper(store, 1), false)
            .subscribe();
    Disposable updatedSubscription =
        new ObservableFlatMapCompletableCompletable<>(model.updated, new ActionMapper(store, 2), false)
            .subscribe();
    // Selection results are forwarded to the events subject.
    Disposable selectedSubscription =
        new ObservableFlatMapMaybe<>(model.selected, new ActionMapper(store, 3), false)
            .subscribe(new SubjectRelay(this.events, 1));

    disposables.addAll(
        addedSubscription,
        removedSubscription,
        updatedSubscription,
        selectedSubscription,
        new ObservableFlatMapCompletableCompletable<>(
                signalBus.signals(), new ActionMapper(store, 4), false)
            .subscribe(),
        // Bind cache updates to the store.
        resolver.cache.updates.subscribe(new TargetConsumer(store, 12)));
  }
}

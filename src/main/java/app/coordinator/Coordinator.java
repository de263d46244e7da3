/*
 * Connects item events and bus signals to the item store. Added and removed events map through
 * ItemActionMapper kinds 0 and 1 to Completables, and each signal maps through a CompletableMapper
 * that receives this coordinator itself. All three subscriptions go into the public disposables
 * field, so disposing it stops all of them.
 */
package app.coordinator;

import app.bus.SignalBus;
import app.events.ItemEvents;
import app.functions.CompletableMapper;
import logging.LogFactory;
import app.store.ItemStore;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFlatMapCompletableCompletable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.HashMap;

public final class Coordinator {
  public final ItemStore store;
  public final ItemEvents model;

  public final PublishSubject events = PublishSubject.create();

  /**
   * Plain HashMaps, exposed publicly; the CompletableMapper built in the constructor receives this
   * instance and so can reach them.
   */
  public final HashMap itemsById = new HashMap<>();
  public final HashMap itemsByKey = new HashMap<>();

  public final CompositeDisposable disposables = new CompositeDisposable();
  public final LogFactory log = LogFactory.forClass(Coordinator.class);

  public Coordinator(ItemStore store, ItemEvents model, SignalBus signalBus) {
    this.store = store;
    this.model = model;

    CompositeDisposable subscriptions = disposables;
    Disposable addedSubscription =
        new ObservableFlatMapCompletableCompletable<>(model.added, new ItemActionMapper(store, 0), false)
            .subscribe();
    Disposable removedSubscription =
        new ObservableFlatMapCompletableCompletable<>(model.removed, new ItemActionMapper(store, 1), false)
            .subscribe();
    // delayErrors is false on each stream, so one failing Completable ends its whole stream.
    subscriptions.addAll(
        addedSubscription,
        removedSubscription,
        new ObservableFlatMapCompletableCompletable<>(
                signalBus.signals(), new CompletableMapper(this, 16), false)
            .subscribe());
  }
}

/*
 * Feeds a registry from two sources and exposes it as an EntryRepository. The config state,
 * reduced by StateFunction and adapted by ValueAdapter, is merged with bus signals passed through
 * DnsRecordExtractor, and every merged value goes to a RegistryConsumer bound to the registry. The
 * read methods query the registry's entries map directly, and observeAll hands its current values
 * to the registry's publisher.
 */
package app.coordinator;

import app.bus.SignalBus;
import app.consumers.RegistryConsumer;
import app.crash.parse.ValueAdapter;
import app.dns.parse.DnsRecordExtractor;
import app.events.StateHolder;
import app.mapping.StateFunction;
import app.payment.RolloutAssignmentEntry;
import app.registry.EntryRegistry;
import app.repository.EntryRepository;
import app.state.AppState;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.Collection;

public final class CollectionStore implements EntryRepository {
  public final EntryRegistry store;

  public CollectionStore(StateHolder stateHolder, EntryRegistry store, SignalBus signalBus) {
    CompositeDisposable disposables = new CompositeDisposable();
    this.store = store;

    AppState state = stateHolder.component.state;
    BehaviorSubject configState = state.configState;
    // distinctUntilChanged compares each mapped value only with the one just before it. For
    // example, the sequence A, A, B, A becomes A, B, A.
    Observable configs = new ObservableMap<>(configState, new StateFunction(state, 15)).distinctUntilChanged();
    ObservableMap entries = new ObservableMap<>(configs, new ValueAdapter(1));
    Observable merged =
        Observable.merge(
            entries, new ObservableMap<>(signalBus.signals(), new DnsRecordExtractor(27)));

    disposables.add(merged.subscribe(new RegistryConsumer(store, 26)));
  }

  @Override
  public final Observable observeAll() {
    EntryRegistry registry = this.store;
    Collection collection = registry.entries.values();
    // The entries collection is read when observeAll is called and passed to the publisher, which
    // builds the returned stream from it.
    return registry.publisher.observe(collection);
  }

  @Override
  public final Collection values() {
    return store.entries.values();
  }

  @Override
  public final RolloutAssignmentEntry findByKey(String key) {
    // The cast fails with ClassCastException if the stored value is not a RolloutAssignmentEntry.
    return (RolloutAssignmentEntry) store.entries.get(key);
  }
}

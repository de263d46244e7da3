/*
 * Drives a record cache and lets callers watch the record stored under a key. The constructor maps
 * every config event to cache work through CompletableMapper kind 17. observeValue first emits the
 * value the cache holds for the key, if there is one, and then the cache's updates for that key.
 */
package app.coordinator;

import app.cache.KeyPredicate;
import app.cache.RecordCache;
import app.events.ConfigHub;
import app.functions.CompletableMapper;
import app.payment.FormState;
import app.payment.ProfileRecord;
import app.state.StateMapper;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFlatMapCompletableCompletable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;

import java.util.Optional;

import java.util.HashMap;

public final class KeyedResolver {
  public final RecordCache cache;

  public KeyedResolver(ConfigHub configHub, RecordCache cache) {
    CompositeDisposable disposables = new CompositeDisposable();
    this.cache = cache;

    disposables.add(
        new ObservableFlatMapCompletableCompletable<>(
                configHub.component.state.configEvents, new CompletableMapper(cache, 17), false)
            .subscribe());
  }

  /**
   * If the cache holds a value for the key, the result emits it once wrapped in an Optional and
   * then each update that passes KeyPredicate, mapped by StateMapper. If no value is cached, the
   * result emits only the later updates.
   */
  public final Observable observeValue(FormState key) {
    RecordCache cache = this.cache;
    ObservableFilter filter = new ObservableFilter<>(cache.updates, new KeyPredicate(key, 1));
    ObservableMap map = new ObservableMap<>(filter, new StateMapper(21));
    HashMap values = cache.values;
    // Start with the cached value, if any, then follow the updates for this key.
    Observable current;
    if (values.get(key) != null) {
      current = Observable.just(Optional.ofNullable((ProfileRecord) values.get(key)));
    } else {
      current = ObservableEmpty.INSTANCE;
    }
    // concat subscribes to the update stream only after the cached value has been emitted, which
    // keeps the cached value first.
    return Observable.concat(current, map);
  }
}

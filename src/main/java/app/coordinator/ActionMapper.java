/*
 * Maps each incoming event to deferred store work for the stream this mapper was built for. Kinds
 * 0 to 2 and the default wrap an action in a Completable, and kind 3 wraps a callable in a Maybe.
 * Nothing runs until the caller subscribes to the returned source.
 */
package app.coordinator;

import app.callables.ArgumentCallable;
import app.core.ArgumentAction;
import app.core.TargetAction;
import app.messages.ExistingEntryMessage;
import app.messages.NewEntryMessage;
import app.messages.SelectedEntryMessage;
import app.card.KeyValuePair;
import app.signal.Signal;
import app.store.EntryStore;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;

public final class ActionMapper implements Function {
  public final int kind;
  public final EntryStore target;

  public ActionMapper(EntryStore target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object apply(Object value) {
    EntryStore store = target;
    // Each branch casts the value to the type its stream carries; if the kind and the value type
    // do not match, apply throws ClassCastException and the flat-map operator ends the stream with
    // that error.
    switch (kind) {
      case 0:
        NewEntryMessage newEntry = (NewEntryMessage) value;
        return Completable.fromAction(new ArgumentAction(15, store, newEntry));
      case 1:
        ExistingEntryMessage existingEntry = (ExistingEntryMessage) value;
        return Completable.fromAction(new ArgumentAction(14, store, existingEntry));
      case 2:
        KeyValuePair pair = (KeyValuePair) value;
        return Completable.fromAction(new ArgumentAction(16, store, pair));
      case 3:
        SelectedEntryMessage selectedEntry = (SelectedEntryMessage) value;
        return Maybe.fromCallable(new ArgumentCallable(10, store, selectedEntry));
      default:
        Signal event = (Signal) value;
        // Kind 4 and every unlisted kind reach this branch. The signal itself is not used, and
        // concatArray starts the index action only after the cache action completes, so a failing
        // cache action also skips the index action.
        Completable cacheAction = Completable.fromAction(new TargetAction(store.cache, 22));
        return Completable.concatArray(cacheAction, Completable.fromAction(new TargetAction(store.index, 23)));
    }
  }
}

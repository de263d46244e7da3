/*
 * Maps an RxJava value according to the kind fixed at construction. Kind 0 streams a collection,
 * runs each item through a Single-producing mapper, and collects the results back into one list.
 * Every other kind wraps a payment method in a Single and passes it to a further mapper, together
 * with a completable that runs an action on the manager's chat message index.
 */
package app.mapping3;

import actions.ActionDispatcher;

import manager.PaymentManager;

import methods.PaymentMethod;

import app.core3.CaseDispatcher;
import service.IndexHolder;

import app.chat.store.ChatMessageIndex;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.functions.Functions;

import java.util.Collection;

public final class CompletionMapper implements Function {
  public final int kind;
  public final PaymentManager manager;

  public CompletionMapper(PaymentManager manager, int kind) {
    this.kind = kind;
    this.manager = manager;
  }

  @Override
  public final Object apply(Object source) {
    // Only 0 has its own case; every other kind value takes the default branch.
    switch (this.kind) {
      case 0:
        var input = (Collection) source;
        PaymentManager manager = this.manager;
        var ycDataSource = Observable.fromIterable(input);
        // flatMapSingle emits results as they finish, so the list's order need not follow the
        // collection's order. An empty collection yields a single empty list.
        var upstream = ycDataSource.flatMapSingle(new ServiceFacade(manager, false, 0)).toList().toObservable();
        return upstream;
      default:
        PaymentMethod event = (PaymentMethod) source;
        PaymentManager manager2 = this.manager;
        Single success = Single.just(event);
        var upstream2 = success;
        ChatMessageIndex index = ((IndexHolder) manager2.indexHolder).index;
        // fromAction is lazy, so the action runs only when the completable is subscribed.
        var completable = Completable.fromAction(new ActionDispatcher(20, index, event));
        var dbDest = Functions.alwaysTrue();
        // alwaysTrue turns any error from the action into normal completion.
        Completable completableError = completable.onErrorComplete(dbDest);
        return upstream2.flatMap(new CaseDispatcher(completableError, 15));
    }
  }
}

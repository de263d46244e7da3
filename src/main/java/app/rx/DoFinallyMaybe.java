/*
 * A Maybe that, on each subscription, wraps the source in RxJava's MaybeDoFinally, so the action
 * runs once per subscriber after success, empty completion, error or disposal.
 */
package app.rx;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeDoFinally;

/** The source, with the action run once after it ends or is disposed. */
public final class DoFinallyMaybe<T> extends Maybe<T> {
    private final MaybeSource<T> source;
    private final Action onFinally;

    public DoFinallyMaybe(MaybeSource<T> source, Action onFinally) {
        this.source = source;
        this.onFinally = onFinally;
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        // A new MaybeDoFinally is made for each subscription, so subscribing twice runs the action
        // twice.
        new MaybeDoFinally<>(source, onFinally).subscribe(observer);
    }
}

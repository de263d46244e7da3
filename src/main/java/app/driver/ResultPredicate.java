package app.driver;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Predicate;

/** Kind 10: passes an editor result that holds a change (a non-empty Maybe of ResultMapper 5). */
public final class ResultPredicate implements Predicate<Object> {
    public final int kind;

    public ResultPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object result) {
        return !((Maybe<?>) result).isEmpty().blockingGet();
    }
}

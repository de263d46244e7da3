package costedit;

import app.payment.Money;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * What an editor screen closed with, as a Maybe. Kind 5 (the order editor): a change flag, empty
 * when nothing changed. Kind 6 (the amount editor): the amount entered, empty when none.
 */
public final class ResultMapper implements Function<Object, MaybeSource<Object>> {
    public final int kind;

    public ResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public MaybeSource<Object> apply(Object result) {
        if (kind == 5) {
            return result instanceof Money || Boolean.TRUE.equals(result) ? Maybe.just(Boolean.TRUE) : Maybe.empty();
        }
        return result instanceof Money ? Maybe.just(result) : Maybe.empty();
    }
}

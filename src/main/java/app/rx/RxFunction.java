package app.rx;

import app.account.action.AccountAction;
import app.mvi.Intent;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

/**
 * The account settings' typing: kinds 17, 19, 21 and 23 pass a text that is not empty; 18, 20,
 * 22 and 24 make it the EDITED event (its kind says which field).
 */
public final class RxFunction implements Predicate<Object>, Function<Object, Object> {
    public final int kind;

    public RxFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object text) {
        return !String.valueOf(text).isEmpty();
    }

    @Override
    public Object apply(Object text) {
        return new Intent(AccountAction.EDITED, kind);
    }
}

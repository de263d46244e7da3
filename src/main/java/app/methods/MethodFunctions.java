package app.methods;

import app.entries.Account;
import app.types.AccountStatus;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

/**
 * Checks of the top-up's account steps. Kinds 13, 16 and 21 (Fawry, MTN, PIX) map a held account
 * to whether it is set up (active); kinds 25, 27 and 28 pass an onboarding screen's result when it
 * says the account was set up.
 */
public final class MethodFunctions implements Function, Predicate {
    public final int kind;

    public MethodFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object account) {
        return ((Account) account).status == AccountStatus.ACTIVE;
    }

    @Override
    public boolean test(Object result) {
        return Boolean.TRUE.equals(result);
    }
}

package app.balancestore;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * Whether the driver's balance is shown (the account's setting), as its latest value.
 */
public final class BalanceStore {
    public final BehaviorSubject<Boolean> subject = BehaviorSubject.create();
}

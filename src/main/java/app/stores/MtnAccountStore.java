/*
 * Narrows AccountRepository lookups to AccountType.BY_MTN: accountFor emits the account for the
 * permit only when the repository holds one of that type, and otherwise completes empty.
 */
package app.stores;

import app.entries.Account;
import app.payment.AuthPermit;
import app.types.AccountType;

import io.reactivex.rxjava3.core.Maybe;

/** The driver's MTN accounts. */
public class MtnAccountStore {
    public final AccountRepository repository;

    public MtnAccountStore(AccountRepository repository) {
        this.repository = repository;
    }

    public Maybe<Account> accountFor(AuthPermit permit) {
        return repository.accountFor(permit, AccountType.BY_MTN);
    }
}

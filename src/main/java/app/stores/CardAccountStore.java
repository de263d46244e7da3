/*
 * Holds an AccountRepository and adds no lookups of its own.
 */
package app.stores;

/** The driver's registered cards. */
public class CardAccountStore {
    public final AccountRepository repository;

    public CardAccountStore(AccountRepository repository) {
        this.repository = repository;
    }
}

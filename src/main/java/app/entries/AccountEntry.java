/*
 * Holds one account object of any type in a final field that only the constructor sets.
 */
package app.entries;

/** A kept account. */
public class AccountEntry {
    public final Object account;

    public AccountEntry(Object account) {
        this.account = account;
    }
}

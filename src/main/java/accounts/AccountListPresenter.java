package accounts;

import app.mapping3.MultiFunctionWrapper;

import java.util.List;

/** The saved accounts list: the store of accounts (its primary is the AccountIndex) and the ids the driver prefers. */
public final class AccountListPresenter {
    public final MultiFunctionWrapper accountStore;
    public final List preferredIds;

    public AccountListPresenter(MultiFunctionWrapper accountStore, List preferredIds) {
        this.accountStore = accountStore;
        this.preferredIds = preferredIds;
    }
}

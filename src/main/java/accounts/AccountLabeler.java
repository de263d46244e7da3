package accounts;

import app.card.Label;
import model.AccountRef;

/** Names a ledger account for the history rows; no account, no label. */
public class AccountLabeler {
    public Label label(AccountRef account) {
        if (account == null) {
            return null;
        }
        return new Label(account.name != null ? account.name : account.id);
    }
}

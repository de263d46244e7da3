package app.account.state;

import app.mvi.Intent;

/** A state of the account settings screen for AccountSettingsPresenter to show. */
public class AccountState extends Intent {
    public AccountState(AccountStateType type, Object data) {
        super(type, data);
    }
}

package app.account.model;

import app.account.AccountSettingsPresenter;

import java.util.function.Function;

/** The value of a typed account field (0 number, 1 email, 2 emergency number, 3 name, 4 licence), trimmed. */
public final class SettingsListener implements Function<Object, Object> {
    public final AccountSettingsPresenter presenter;
    public final int kind;

    public SettingsListener(AccountSettingsPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public Object apply(Object text) {
        return String.valueOf(text).trim();
    }
}

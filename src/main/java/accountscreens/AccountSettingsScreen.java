/*
 * Carries the settings screen request: the account to show, flags choosing which of its parts may
 * be edited or shown, and the transition to use.
 */
package accountscreens;

import config.TlsConfig;

import domain.AccountData;

import screens.Request;

import transitions.Transition;

/** The account settings screen request, with what it may edit. */
public class AccountSettingsScreen extends Request {
    public final AccountData account;
    public final boolean editName;
    public final boolean editPhone;
    public final boolean editPassword;
    public final boolean showWebsite;

    public AccountSettingsScreen(TlsConfig screenContext, AccountData account, boolean editName, boolean editPhone,
            boolean editPassword, Transition transition, boolean showWebsite) {
        super(screenContext);
        this.account = account;
        this.editName = editName;
        this.editPhone = editPhone;
        this.editPassword = editPassword;
        this.showWebsite = showWebsite;
        // transition is not declared here; it is inherited, and it is set only after super(...)
        // has run.
        this.transition = transition;
    }
}

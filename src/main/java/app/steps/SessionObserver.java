package app.steps;

import app.account.AccountUpdate;
import app.registration.RegistrationController;

/** Keeps the controller's session flag in step with account updates. */
public final class SessionObserver {
    public final RegistrationController controller;
    public final int kind;

    public SessionObserver(RegistrationController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    public void onUpdate(AccountUpdate update) {
        controller.hasSession = update.session != null;
    }
}

package app.steps;

import app.registration.RegistrationController;

import io.reactivex.rxjava3.functions.Consumer;

/** On an account change (1), a status change (2) or a new state (3), the steps are looked at again. */
public final class AccountActions implements Consumer<Object> {
    public final RegistrationController controller;
    public final int kind;

    public AccountActions(RegistrationController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        controller.stepList.refresh();
    }
}

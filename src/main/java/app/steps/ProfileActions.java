package app.steps;

import app.registration.RegistrationController;

/** A registration step with its own screen; passed once completed. */
public final class ProfileActions extends BaseStep {
    public ProfileActions(RegistrationController controller) {
        super(controller);
    }
}

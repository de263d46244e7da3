package app.steps;

import app.registration.RegistrationController;

/** A registration step with its own screen; passed once completed. */
public final class ProfileStepAction extends BaseStep {
    public ProfileStepAction(RegistrationController controller) {
        super(controller);
    }
}

package app.steps;

import app.registration.RegistrationController;

/** A registration step with its own screen; passed once completed. */
public final class ReviewStepAction extends BaseStep {
    public ReviewStepAction(RegistrationController controller) {
        super(controller);
    }
}

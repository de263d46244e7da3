package app.steps;

import app.registration.RegistrationController;

/** A registration step with its own screen; passed once completed. */
public final class DemoModeStepAction extends BaseStep {
    public DemoModeStepAction(RegistrationController controller) {
        super(controller);
    }
}

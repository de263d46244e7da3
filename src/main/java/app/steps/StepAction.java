package app.steps;

import app.flow.RegistrationListener;
import app.registration.RegistrationController;

/** A registration step; the contact step also reports to a listener. Passed once completed. */
public final class StepAction extends BaseStep {
    public final RegistrationListener listener;

    public StepAction(RegistrationController controller) {
        this(controller, null);
    }

    public StepAction(RegistrationController controller, RegistrationListener listener) {
        super(controller);
        this.listener = listener;
    }
}

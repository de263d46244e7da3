package app.steps;

import app.registration.RegistrationController;

/** The account status step (kind 0) or the closing step (kind 1); passed once completed. */
public final class StatusStepAction extends BaseStep {
    public final int kind;

    public StatusStepAction(RegistrationController controller, int kind) {
        super(controller);
        this.kind = kind;
    }
}

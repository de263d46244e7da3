package app.steps;

import app.registration.RegistrationController;

/** A registration step with its own screen; passed once completed. */
public final class DocumentsStepAction extends BaseStep {
    public DocumentsStepAction(RegistrationController controller) {
        super(controller);
    }
}

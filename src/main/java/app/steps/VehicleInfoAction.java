package app.steps;

import app.registration.RegistrationController;

/** A registration step with its own screen; passed once completed. */
public final class VehicleInfoAction extends BaseStep {
    public VehicleInfoAction(RegistrationController controller) {
        super(controller);
    }
}

package app.driver;

import app.controller.Request;
import app.core.Controller;

/** A dialog shown over the registration. */
public class RegistrationDialog extends Request {
    public RegistrationDialog(Controller context) {
        super(context);
    }
}

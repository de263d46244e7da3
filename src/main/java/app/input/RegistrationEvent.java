package app.input;

import app.flow.ViewEvent;
import app.flow.ViewResult;

/** A registration screen's event or result. */
public class RegistrationEvent implements ViewEvent, ViewResult {
}

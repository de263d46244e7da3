package useractions;

/** A confirmation screen's user action with its value. */
public class ActionEvent {
    public final CaptchaSession action;
    public final Object value;

    public ActionEvent(CaptchaSession action, Object value) {
        this.action = action;
        this.value = value;
    }
}

package app.success;

/** Actions of the registration success screen, in the order its presenter switches on. */
public enum SuccessAction {
    CLOSE,
    LOGOUT,
    CONTINUE,
    CONTACT_US
}

package useractions;

/** What a confirmation screen's user enters. */
public enum CaptchaSession {
    SET_CVV
}

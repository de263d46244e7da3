package app.factory;

/** Makes the result of a captcha request for a session and action. */
public interface CaptchaFactory {
    Object create(CaptchaSession session, String action);
}

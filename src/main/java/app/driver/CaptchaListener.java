package app.driver;

/**
 * Marks a presenter that is not a root screen: it does not start the session lifecycle.
 */
public interface CaptchaListener {
}

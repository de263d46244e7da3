package app.navigation;

/** The host that routes open from: the screen that shows them. */
public class CaptchaListener {
}

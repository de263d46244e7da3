package screen;

/**
 * The captcha service a screen uses.
 */
public class CaptchaPlatform {
}

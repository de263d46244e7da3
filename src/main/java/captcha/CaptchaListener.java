package captcha;

/**
 * Type of a SlideStatsComponent field; the slides use none of its members. The device information
 * and the result a check answered with are read through app.ui.accessors.IndexedAccessor (19, 20).
 */
public class CaptchaListener {
    public Object deviceInfo;
    public Object result;
}

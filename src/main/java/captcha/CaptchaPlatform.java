package captcha;

/**
 * Type of a SlideStatsComponent field; the slides use none of its members.
 */
public class CaptchaPlatform {
}

package app.factory;

/** A captcha session that a token request belongs to. */
public class CaptchaSession {
}

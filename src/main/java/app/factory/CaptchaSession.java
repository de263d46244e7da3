package app.factory;

import security.RecaptchaClientImpl;

/** A captcha session that a token request belongs to: the ready client of the current site key. */
public class CaptchaSession {
    public final RecaptchaClientImpl client;

    public CaptchaSession() {
        this(null);
    }

    public CaptchaSession(RecaptchaClientImpl client) {
        this.client = client;
    }
}

package properties;

/** A screen-state property that listens for the captcha's answer (PaymentScreenState.accountDetailsY0). */
public class CaptchaListener {
    public Object value;
}

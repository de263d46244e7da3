package screens;

import config.TlsConfig;

/** A screen request without arguments. */
public class ForgotPasswordScreen extends Request {
    public ForgotPasswordScreen(TlsConfig screenContext) {
        super(screenContext);
    }
}

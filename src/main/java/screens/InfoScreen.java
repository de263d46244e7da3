package screens;

import config.TlsConfig;

/** A screen request without arguments. */
public class InfoScreen extends Request {
    public InfoScreen(TlsConfig screenContext) {
        super(screenContext);
    }
}

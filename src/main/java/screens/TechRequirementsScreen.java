package screens;

import config.TlsConfig;

/** A screen request without arguments. */
public class TechRequirementsScreen extends Request {
    public TechRequirementsScreen(TlsConfig screenContext) {
        super(screenContext);
    }
}

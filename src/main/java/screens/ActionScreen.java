package screens;

import config.TlsConfig;

/** A screen that acts on its argument: 0 shows an image, 1 opens a URL, 2 posts to a URL. */
public class ActionScreen extends Request {
    public final int variant;

    public ActionScreen(TlsConfig screenContext, int variant) {
        super(screenContext);
        this.variant = variant;
    }
}

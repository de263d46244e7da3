package hosting;

import appservices.Services;

/** What a screen's coordinator is built in: the app's services for its screen. */
public class ScreenHost {
    public final Services services;

    public ScreenHost(Services services) {
        this.services = services;
    }
}

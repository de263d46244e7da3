package links;

import network.ApiClient;

/** The base URL of the app's own pages (the setting "app.web.base", else the app's server). */
public final class LinkConfig {
    private static final LinkConfig INSTANCE = new LinkConfig();
    public final String baseUrl;

    private LinkConfig() {
        this.baseUrl = System.getProperty("app.web.base", ApiClient.baseUrl());
    }

    public static LinkConfig getInstance() {
        return INSTANCE;
    }
}

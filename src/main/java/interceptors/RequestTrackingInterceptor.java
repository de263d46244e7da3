package interceptors;

import config.ConfigProvider;

/**
 * Tracks the app's requests by the stored config.
 */
public final class RequestTrackingInterceptor {
    public final ConfigProvider config;

    public RequestTrackingInterceptor(ConfigProvider config) {
        this.config = config;
    }
}

package app.factory;

import app.http.HttpClient;
import app.logging.ResponseParser;
import config.ConfigProvider;
import device.DeviceInfoProvider;

/**
 * Makes the app's client requests: the HTTP client, the device's information, the stored config,
 * the client id and app label that go with each request, and the parser of the replies.
 */
public final class ClientRequestFactory {
    public final HttpClient httpClient;
    public final DeviceInfoProvider deviceInfo;
    public final ConfigProvider config;
    public final String clientId;
    public final String appLabel;
    public final ResponseParser responseParser;

    public ClientRequestFactory(HttpClient httpClient, DeviceInfoProvider deviceInfo, ConfigProvider config, String clientId, String appLabel, ResponseParser responseParser) {
        this.httpClient = httpClient;
        this.deviceInfo = deviceInfo;
        this.config = config;
        this.clientId = clientId;
        this.appLabel = appLabel;
        this.responseParser = responseParser;
    }
}

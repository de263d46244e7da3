package modules;

/** Module that provides the settings client. */
public final class ClientModule {
    public final sdk.SettingsClient client;

    public ClientModule(sdk.SettingsClient client) {
        this.client = client;
    }
}

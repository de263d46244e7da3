package loading;

import appconfig.AppConfig;

/** A progress message of a kind (1: processing a payment), its texts from the app's config. */
public class ProgressMessage {
    public final AppConfig config;
    public final int kind;

    public ProgressMessage(AppConfig config, int kind) {
        this.config = config;
        this.kind = kind;
    }
}

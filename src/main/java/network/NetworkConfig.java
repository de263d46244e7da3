package network;

/** Network-wide settings: the build that requests report. Set once at start. */
public final class NetworkConfig {
    public static volatile BuildInfo buildInfo = new BuildInfo("0", "0");

    private NetworkConfig() {
    }
}

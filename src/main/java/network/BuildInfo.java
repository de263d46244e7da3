package network;

/** Build number and version name of the running app. */
public final class BuildInfo {
    public final Object buildNumber;
    public final Object version;

    public BuildInfo(Object buildNumber, Object version) {
        this.buildNumber = buildNumber;
        this.version = version;
    }
}

package config;

/**
 * A performance setting: its full name (the manifest metadata key) and, where it has one, its
 * remote-config key. A setting without a remote key answers null.
 */
public abstract class TimeUtils {
    public abstract String getFullName();

    public String getKey() {
        return null;
    }
}

package app.remoteconfig.errors;

/** Remote config could not be fetched or stored. */
public class ConfigException extends Exception {
    public ConfigException(String message, Throwable cause) {
        super(message, cause);
    }
}

package app.remoteconfig.errors;

/** A client-side step of the fetch failed. */
public class ClientException extends ConfigException {
    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }
}

/*
 * Keeps the endpoint in a volatile field, so a write is seen by other threads, and hands out fixed
 * Current values of it.
 */
package settings;

/** The endpoint payments go to, as currently set. */
public class EndpointSettings {
    public volatile String endpoint;

    public EndpointSettings(String endpoint) {
        this.endpoint = endpoint;
    }

    public Current current() {
        // The returned Current keeps the endpoint read here; later changes to endpoint do not
        // alter it.
        return new Current(endpoint);
    }

    public static final class Current {
        private final String value;

        Current(String value) {
            this.value = value;
        }

        public String value() {
            return value;
        }
    }
}

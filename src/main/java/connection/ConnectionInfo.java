package connection;

/** What is known of the server connection; its settings hold one value. */
public class ConnectionInfo {
    public final Settings settings = new Settings();

    public static class Settings {
        public Object value;
    }
}

package app.lifecycle;

/** The app's configuration: its remote part reads the fetched settings through remote.mapper. */
public final class Config {
    public final Remote remote = new Remote();

    public static final class Remote {
        public Object mapper = new api.messages.RequestMapper();
    }
}

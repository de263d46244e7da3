package api;

/** A jobs channel the driver can take work from. */
public final class Channel {
    public final String id;
    public final String name;

    public Channel(String id, String name) {
        this.id = id;
        this.name = name;
    }
}

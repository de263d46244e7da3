package app.ui;

/** An event a screen sends its coordinator: its type and payload. */
public class Event {
    public final Object type;
    public final Object payload;

    public Event(Object type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}

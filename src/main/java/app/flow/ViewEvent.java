package app.flow;

/** Something a screen's view reports. */
public interface ViewEvent {
}

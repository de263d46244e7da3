package base;

/** An event from a screen's view to its presenter. */
public interface ViewEvent {
}

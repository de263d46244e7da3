package receivers;

/** Something a screen hands events to. */
public interface Receiver {
}

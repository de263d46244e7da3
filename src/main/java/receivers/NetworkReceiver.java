package receivers;

/** Receives network state for a screen. */
public interface NetworkReceiver extends Receiver {
}

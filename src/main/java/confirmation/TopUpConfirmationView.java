package confirmation;

/** Marker type of the top-up confirmation screen. */
public interface TopUpConfirmationView extends screens.EventListener {
}

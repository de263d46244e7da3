package state;

/**
 * A screen's state of the dialog it shows.
 */
public class DialogState {
}

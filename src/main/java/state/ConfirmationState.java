package state;

/**
 * A screen's state of a confirmation dialog.
 */
public class ConfirmationState {
}

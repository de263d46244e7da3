package state;

/**
 * A screen's state of one input field.
 */
public class InputState {
}

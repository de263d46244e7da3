package state;

/**
 * A screen's state of which item is selected.
 */
public class SelectionState {
}

package state;

/**
 * A screen's state of a choice among options.
 */
public class ChoiceState {
}

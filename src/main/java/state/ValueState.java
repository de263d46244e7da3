package state;

/**
 * A screen's state of one value.
 */
public class ValueState {
}

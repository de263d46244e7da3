package state;

/**
 * A screen's state of a count.
 */
public class CounterState {
}

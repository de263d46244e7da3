package state;

/**
 * A screen's state of a progress indicator.
 */
public class IndicatorState {
}

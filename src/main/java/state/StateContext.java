package state;

/**
 * What a screen's states are built in.
 */
public class StateContext {
}

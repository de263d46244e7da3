package state;

/** Context handed down to a screen model when it is made. */
public class StateContext {
}

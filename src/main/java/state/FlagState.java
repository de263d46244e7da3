package state;

/** One piece of a screen model's state. */
public class FlagState {
}

package properties;

/** The scope a screen state is made in, handed from the screen to its state. */
public class StateScope {
}

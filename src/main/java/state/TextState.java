package state;

/**
 * A screen's state of one text.
 */
public class TextState {
}

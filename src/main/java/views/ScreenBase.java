package views;

/**
 * Base type of a screen's view contract.
 */
public interface ScreenBase {
}

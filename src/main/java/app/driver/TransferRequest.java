package app.driver;

/**
 * The request a screen opened from the side menu is made for (none is set: the menu opens its
 * screens without one).
 */
public final class TransferRequest {
}

package app.helpers;

/** What an overlay's owner hands it to hear about the overlay (the gesture and state callbacks). */
public interface OverlayHelper {
}

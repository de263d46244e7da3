package app.callbacks;

import app.helpers.OverlayHelper;

/** What an offer screen hands its route overlay to hear from it. */
public interface OverlayCallbacks extends OverlayHelper {
}

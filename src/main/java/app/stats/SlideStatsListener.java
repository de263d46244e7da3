package app.stats;

import shared.Listener;

/**
 * Declares no members of its own. Only the type distinguishes it from Listener.
 */
public interface SlideStatsListener extends Listener {
}

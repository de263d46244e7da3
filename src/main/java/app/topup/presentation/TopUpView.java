/*
 * Marker type for the top-up screen's view, adding nothing to EventListener.
 */
package app.topup.presentation;

import screens.EventListener;

public interface TopUpView extends EventListener {
}

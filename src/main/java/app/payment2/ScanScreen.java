/*
 * Marker interface combining EventListener and ScreenContract, adding no members of its own.
 */
package app.payment2;

import app.settings.ScreenContract;
import app.view.EventListener;

public interface ScanScreen extends EventListener, ScreenContract {
}

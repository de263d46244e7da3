/*
 * Marker listener type for history rows; it declares nothing beyond EventListener.
 */
package history;

import framework.EventListener;

public interface HistoryRow extends EventListener {
}

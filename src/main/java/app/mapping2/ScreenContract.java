/*
 * Marker type that extends EventListener and adds no members.
 */
package app.mapping2;

import base.EventListener;

public interface ScreenContract extends EventListener {
}

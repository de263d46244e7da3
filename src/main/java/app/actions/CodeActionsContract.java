/*
 * Marker type that extends EventListener and declares no members of its own.
 */
package app.actions;

import base.EventListener;

public interface CodeActionsContract extends EventListener {

}

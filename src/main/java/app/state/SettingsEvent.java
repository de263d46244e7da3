/*
 * Time check screen action; its type and payload pass straight to ActionHolder2.
 */
package app.state;

import app.screen.ActionHolder2;

/** Time check screen action. */
public final class SettingsEvent extends ActionHolder2 {
    public SettingsEvent(Object type, Object payload) {
        super(type, payload);
    }
}

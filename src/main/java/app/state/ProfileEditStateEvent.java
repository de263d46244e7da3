/*
 * Profile edit screen action; its type and payload are handed straight to ActionHolder2.
 */
package app.state;

import app.screen.ActionHolder2;

/** Profile edit screen action. */
public final class ProfileEditStateEvent extends ActionHolder2 {
    public ProfileEditStateEvent(Object type, Object payload) {
        super(type, payload);
    }
}

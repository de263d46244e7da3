package app.controls;

import android.app.Activity;

/** A menu (filter) control of a screen. */
public class MenuControl extends widgets.ViewWidget {
    public MenuControl(Activity activity, int id) {
        super(activity, id);
    }
}

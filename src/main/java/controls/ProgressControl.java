package controls;

import android.app.Activity;
import android.view.View;

/** A progress bar of a screen. */
public class ProgressControl extends widgets.ViewWidget {
    public ProgressControl(View view) {
        super(view);
    }

    public ProgressControl(Activity activity, int id) {
        super(activity, id);
    }
}

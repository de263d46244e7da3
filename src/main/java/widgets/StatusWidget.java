package widgets;

import android.app.Activity;
import android.view.View;

/** A status indicator of a screen. */
public class StatusWidget extends ViewWidget {
    public StatusWidget(View view) {
        super(view);
    }

    public StatusWidget(Activity activity, int id) {
        super(activity, id);
    }
}

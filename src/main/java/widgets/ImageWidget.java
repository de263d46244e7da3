/*
 * Adds no behaviour of its own; each constructor hands a view, or an activity and an id, to
 * ViewWidget.
 */
package widgets;

import android.app.Activity;
import android.view.View;

/** An image of a screen. */
public class ImageWidget extends ViewWidget {
    public ImageWidget(View view) {
        super(view);
    }

    public ImageWidget(Activity activity, int id) {
        super(activity, id);
    }
}

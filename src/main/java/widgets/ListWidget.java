/*
 * Adds nothing to ViewWidget; each constructor only passes its view, or its activity and id, up.
 */
package widgets;

import android.app.Activity;
import android.view.View;

/** A list of a screen. */
public class ListWidget extends ViewWidget {
    public ListWidget(View view) {
        super(view);
    }

    public ListWidget(Activity activity, int id) {
        super(activity, id);
    }
}

package widgets;

import android.app.Activity;
import android.view.View;

/** A text input of a screen. */
public class EditTextWidget extends ViewWidget {
    public EditTextWidget(View view) {
        super(view);
    }

    public EditTextWidget(Activity activity, int id) {
        super(activity, id);
    }
}

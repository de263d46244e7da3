package app.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** The progress shown while a form is being sent. */
public class ProgressIndicator extends ProgressBar {
    public ProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package app.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Where a form screen puts the card issuer's verification page. */
public class WebContainer extends FrameLayout {
    public WebContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

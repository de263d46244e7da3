package app.widget;

import android.app.Activity;

/** A web page shown in a screen. */
public class WebWidget extends widgets.ViewWidget {
    public WebWidget(Activity activity, int id) {
        super(activity, id);
    }
}

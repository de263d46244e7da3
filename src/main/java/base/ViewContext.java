package base;

import android.content.Context;

/** What a screen's state is built in: the view's context. */
public final class ViewContext {
    public final Context context;

    public ViewContext(Context context) {
        this.context = context;
    }
}

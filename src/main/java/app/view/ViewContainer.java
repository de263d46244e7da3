package app.view;

import android.content.Context;

import app.context.ScreenContext;
import app.icons.IconResolver;

/**
 * Where a presenter's screen is bound: the screen context, the views (binding), icons, text
 * formats and strings of the Android context it shows in.
 */
public final class ViewContainer {
    public final Context android;
    public final ScreenContext context;
    public final Object binding;
    public final IconResolver icons = new IconResolver();

    public ViewContainer(Context android, ScreenContext context, Object binding) {
        this.android = android;
        this.context = context;
        this.binding = binding;
    }
}

package args;

import android.content.Context;

import core.DriverComponent;

/** What a driver screen's presenter is built from: the screen's context and the driver's graph. */
public final class PresenterArgs {
    public final Context context;
    public final DriverComponent component;

    public PresenterArgs(Context context, DriverComponent component) {
        this.context = context;
        this.component = component;
    }
}

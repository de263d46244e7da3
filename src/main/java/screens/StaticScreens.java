package screens;

import android.content.Context;

/** The bubble graph's static screens' texts module: the context its values are made in. */
public final class StaticScreens {
    public final Context context;

    public StaticScreens(Context context) {
        this.context = context;
    }
}

package home;

import android.content.Context;

/** The bubble graph's home screen module: the context its values are made in. */
public final class HomeModule {
    public final Context context;

    public HomeModule(Context context) {
        this.context = context;
    }
}

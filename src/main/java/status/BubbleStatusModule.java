package status;

import android.content.Context;

/** The bubble graph's bubble status module: the context its values are made in. */
public final class BubbleStatusModule {
    public final Context context;

    public BubbleStatusModule(Context context) {
        this.context = context;
    }
}

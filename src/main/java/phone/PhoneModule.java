package phone;

import android.content.Context;

/** The bubble graph's phone module: the context its values are made in. */
public final class PhoneModule {
    public final Context context;

    public PhoneModule(Context context) {
        this.context = context;
    }
}

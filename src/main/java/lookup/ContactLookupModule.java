package lookup;

import android.content.Context;

/** The bubble graph's contact lookup module: the context its values are made in. */
public final class ContactLookupModule {
    public final Context context;

    public ContactLookupModule(Context context) {
        this.context = context;
    }
}

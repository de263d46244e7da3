package presenter;

import android.content.Context;

/** What a presenter builds its view with: the hosting screen's context. */
public final class PresenterArgs {
    public final Context context;

    public PresenterArgs(Context context) {
        this.context = context;
    }
}

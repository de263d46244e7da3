package callbacks;

import android.util.Log;

import io.reactivex.rxjava3.functions.Action;

/** Kind 2: notes in the log that the crash-log upload finished. */
public final class CompleteAction implements Action {
    public final int kind;

    public CompleteAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        Log.i("SettingsSync", "crash log sent");
    }
}

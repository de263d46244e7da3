package callbacks;

import android.content.SharedPreferences;
import android.util.Log;

import io.reactivex.rxjava3.functions.Action;

/** Kind 2: notes in the log that the crash-log upload finished and clears the crash flag (crash_log's "crashed"). */
public final class CompleteAction implements Action {
    public final SharedPreferences crashLog;
    public final int kind;

    public CompleteAction(SharedPreferences crashLog, int kind) {
        this.crashLog = crashLog;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Log.i("SettingsSync", "crash log sent");
        crashLog.edit().remove("crashed").apply();
    }
}

/*
 * Consumer that logs each error it receives as a warning under the SettingsSync tag and does not
 * rethrow it.
 */
package errors;

import android.util.Log;

import io.reactivex.rxjava3.functions.Consumer;

/** Kind 7: logs a failed crash-log upload. */
public final class ErrorConsumer implements Consumer {
    public final int kind;

    public ErrorConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object error) {
        Log.w("SettingsSync", "crash log not sent", (Throwable) error);
    }
}

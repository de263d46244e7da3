package app.logging;

import android.util.Log;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Logs what a fire-and-forget call gives back; kind names the call (4: the update launcher).
 */
public final class LogConsumer implements Consumer<Object> {
    public final int kind;

    public LogConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        Log.i("LogConsumer", "result " + kind + ": " + value);
    }
}

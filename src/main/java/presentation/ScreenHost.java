package presentation;

import android.os.Handler;

/** Where a presenter runs: its main-thread handler and its dialogs. */
public final class ScreenHost {
    public final Handler handler;
    public final DialogQueue dialogs = new DialogQueue();

    public ScreenHost(Handler handler) {
        this.handler = handler;
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }
}

package rxutil;

import io.reactivex.rxjava3.disposables.Disposable;

public final class DisposeUtil {
    private DisposeUtil() {
    }

    /** Disposes the subscription when there is one. */
    public static void dispose(Disposable disposable) {
        if (disposable != null) disposable.dispose();
    }
}

/*
 * Disposes a subscription when one is given and does nothing for null.
 */
package rxutil;

import io.reactivex.rxjava3.disposables.Disposable;

/** Disposes what may be null. */
public final class DisposeUtils {
    private DisposeUtils() {
    }

    public static void dispose(Disposable disposable) {
        if (disposable != null) {
            disposable.dispose();
        }
    }
}

/*
 * Disposes a subscription if there is one; null is skipped.
 */
package app.rx;

import io.reactivex.rxjava3.disposables.Disposable;

public final class SubscriptionUtils {
    private SubscriptionUtils() {
    }

    public static void dispose(Disposable disposable) {
        if (disposable != null) disposable.dispose();
    }
}

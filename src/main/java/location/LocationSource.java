/*
 * Fixes are pushed through fixes.onNext, and subscribers receive only the fixes emitted after they
 * subscribe.
 */
package location;

import app.payment.ProfileRecord;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

/** The device's location fixes. */
public final class LocationSource {
    public final PublishSubject<ProfileRecord> fixes = PublishSubject.create();

    public Observable<ProfileRecord> updates() {
        return fixes;
    }
}

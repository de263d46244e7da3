package driver

import android.app.Activity
import io.reactivex.rxjava3.subjects.PublishSubject
import ontheway.OnTheWayView

/** Drives the on-the-way screen: the taps on its two action buttons (0 primary, 1 secondary) go out here. */
class OnTheWayController(@JvmField val activity: Activity, @JvmField val screen: OnTheWayView) {
    @JvmField
    val buttonTaps: PublishSubject<Int> = PublishSubject.create()
}

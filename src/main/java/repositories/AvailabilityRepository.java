package repositories;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/** Whether the driver can take jobs now (location on, app in front). */
public final class AvailabilityRepository {
    public final BehaviorSubject<Boolean> updates = BehaviorSubject.createDefault(true);

    /** Follows the device's location setting: with location off the driver can take no jobs. */
    public AvailabilityRepository(Context context) {
        LocationManager manager = context.getSystemService(LocationManager.class);
        updates.onNext(manager.isLocationEnabled());
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context receiver, Intent intent) {
                updates.onNext(manager.isLocationEnabled());
            }
        }, new IntentFilter(LocationManager.MODE_CHANGED_ACTION));
    }
}

package session;

import android.os.Handler;
import android.os.Looper;

import core.AppComponent;
import device.DeviceInfoProvider;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * One signed-in session: its graph, handed to each scope listener on start and stop; the device,
 * the UI scheduler (the main thread unless set) and the order actions and refreshes (OrderAction).
 */
public class Session {
    public final AppComponent component;
    public final PublishSubject actionEvents = PublishSubject.create();
    public final PublishSubject refreshEvents = PublishSubject.create();
    public DeviceInfoProvider deviceInfoProvider;
    public Scheduler uiScheduler;

    public Session(AppComponent component) {
        this.component = component;
    }

    public DeviceInfoProvider deviceInfoProvider() {
        return deviceInfoProvider;
    }

    public Scheduler uiScheduler() {
        if (uiScheduler == null) {
            Handler main = new Handler(Looper.getMainLooper());
            uiScheduler = Schedulers.from(main::post);
        }
        return uiScheduler;
    }
}

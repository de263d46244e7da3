package core;

import android.util.Log;

import com.google.android.gms.internal.measurement.Q1_2;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import presentation.BasePresenter;

import schedule.ScheduleSource;

import location.LocationSource;

/**
 * The main screen's app state (0 idle, 1 with an active order, 2 on the way) and the location
 * tracking that feeds it while the driver is online.
 */
public final class DriverController {
    public final BasePresenter screen;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final ErrorReporter errorReporter = new ErrorReporter();
    public final Q1_2 trackingBridge;
    public int appState;
    public Object lastLocation;

    public DriverController(BasePresenter screen) {
        this.screen = screen;
        this.trackingBridge = new Q1_2(new ScheduleSource(screen.app().locationSource));
    }

    public void setAppState(int appState) {
        this.appState = appState;
        screen.app().appStateUpdates.onNext(appState != 0);
    }

    /** Reports errors the controller meets. */
    public static final class ErrorReporter {
        public void report(Throwable error) {
            Log.e("DriverController", error.getMessage(), error);
        }
    }
}

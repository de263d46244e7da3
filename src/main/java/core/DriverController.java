package core;

import android.app.Activity;
import android.util.Log;

import app.driver.DriverPageSwitcher;
import app.driver.navigation.DriverActivityNavigator;
import app.manager.ChildManager;
import app.ui.actions.ActionConsumer;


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
    public final TrackingBridge trackingBridge;
    public int appState;
    public Object lastLocation;

    public DriverController(BasePresenter screen) {
        this.screen = screen;
        this.trackingBridge = new TrackingBridge(new ScheduleSource(screen.app().locationSource));
    }

    /**
     * On the way (2) the trip screen shows the running order, opened as the driver's ON_THE_WAY
     * page; the main screen's running order waits (true on appStateUpdates) until the state leaves 2.
     */
    public void setAppState(int appState) {
        int previous = this.appState;
        this.appState = appState;
        screen.app().appStateUpdates.onNext(appState == 2);
        if (appState == 2 && previous != 2) {
            DriverPageSwitcher pages = new DriverPageSwitcher(new ChildManager(new ChildManager.Host(
                    new DriverActivityNavigator((Activity) screen.args.context)), (level, error, message) -> Log.d("DriverController", message)));
            pages.pageState = DriverPageSwitcher.Page.ON_THE_WAY;
            new ActionConsumer(pages, 2).accept(0);
        }
    }

    /** Reports errors the controller meets. */
    public static final class ErrorReporter {
        public void report(Throwable error) {
            Log.e("DriverController", error.getMessage(), error);
        }
    }
}

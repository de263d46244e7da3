/*
 * Runs the tier ladder screen. start binds the session to the root view with onEvent as handler,
 * then dispatches the repository's load mapped to a SHOW_TIERS event carrying the loaded snapshot.
 * onEvent finishes the activity on the exit action and ignores the rest; stop ends the session.
 */
package app.tiers;

import android.app.Activity;
import android.view.View;

import app.coordinator.ScreenSession;
import app.events.SupportEvent;
import app.presenter.ScreenController;
import app.screen.ActionHolder2;
import app.screen.ScreenContext;
import app.state.DriverScheduleType;
import app.state.ScheduleEvent;

/**
 * The driver tier ladder (ScreenController type 3) in DriverLadderActivity: loads the tiers from the
 * server and shows them; back closes the screen.
 */
public final class TierLadderScreen {
    public final Activity activity;
    public final ScreenController controller;
    public final TierRepository tiers;
    public final ScreenSession session;

    public TierLadderScreen(Activity activity) {
        this.activity = activity;
        this.controller = new ScreenController(new ScreenContext(activity), 3);
        // The repository takes its API client from the controller's component, so the controller
        // must be built first.
        this.tiers = new TierRepository(controller.context.component.getApiClient());
        this.session = new ScreenSession(controller);
    }

    public void start(View root) {
        session.start(root, this::onEvent);
        session.dispatch(tiers.load().map(snapshot -> new ScheduleEvent(DriverScheduleType.SHOW_TIERS, snapshot)).toObservable());
    }

    void onEvent(Object event) {
        if (((ActionHolder2) event).type == SupportEvent.EXIT) {
            activity.finish();
        }
    }

    public void stop() {
        session.stop();
    }
}

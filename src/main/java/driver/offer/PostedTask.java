package driver.offer;

import app.route.managers.ArriveRouteManager;
import app.route.managers.DriverLocationManager;
import app.route.managers.PassengerRouteManager;

/** A task the offer screens and the map overlays post to their handler; {@code kind} selects it. */
public final class PostedTask implements Runnable {
    public final Object target;
    public final int kind;

    public PostedTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                // The incoming offer's time came: its accept state is shown again.
                ((IncomingOfferPresenter) target).refreshAcceptState();
                return;
            case 3:
                // The wait screen's ringing ran out: the accept state is shown again, silent now.
                ((OfferWaitPresenter) target).refreshAcceptState();
                return;
            case 5:
                ArriveRouteManager.toggleModeAndRefresh((ArriveRouteManager) target);
                return;
            case 6:
                DriverLocationManager.resetModeAndRefresh((DriverLocationManager) target);
                return;
            case 7:
                PassengerRouteManager.updateModeAndRefresh((PassengerRouteManager) target);
                return;
            default:
                throw new IllegalStateException("PostedTask kind " + kind);
        }
    }
}

/*
 * Forwards one event stream into the notification controller, with mode choosing the stream: 0
 * connection mode, 1 online status, 2 order updates, 3 order removals, any other value a reset.
 * The first four modes write one shared field and then call refreshNotification, which acts only
 * when the derived state changes; the reset clears everything without refreshing.
 */
package driver.status;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.HashMap;

import app.messages.ConnectionMode;
import app.messages.OnlineStatus;
import app.messages.OrderStage;
import app.rules.TripStages;
import app.trip.OrderTrip;

public final class ServiceStateConsumer implements Consumer<Object> {
    public final int mode;
    public final ForegroundNotificationController controller;

    public ServiceStateConsumer(ForegroundNotificationController controller, int mode) {
        this.mode = mode;
        this.controller = controller;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        ForegroundNotificationController controller = this.controller;
        switch (this.mode) {
            case 0:
                controller.driverStatus = (ConnectionMode) obj;
                controller.refreshNotification();
                return;
            case 1:
                // The emitted value is ignored and the flag is read from the component, which is
                // non-null only between start and stop.
                controller.online = ((OnlineStatus) controller.component.onlineStatus).online;
                controller.refreshNotification();
                return;
            case 2:
                OrderTrip trip = (OrderTrip) obj;
                // Only one order is tracked, compared by identity; updates for any other trip are
                // dropped while one is tracked.
                if (controller.currentOrder == null || trip == controller.currentOrder) {
                    OrderStage stage = trip.getStage();
                    // An active stage tracks the trip, a shared stage leaves the tracked order as
                    // it is, and any other stage drops it, turning ON_ORDER into BUSY under the
                    // same connection mode.
                    if (TripStages.activeStages.contains(stage)) {
                        controller.currentOrder = trip;
                    } else if (!TripStages.sharedStages.contains(stage)) {
                        controller.currentOrder = null;
                    }
                    controller.refreshNotification();
                    return;
                }
                return;
            case 3:
                OrderTrip trip2 = (OrderTrip) obj;
                // Removing a trip that is not the tracked one changes nothing.
                if (controller.currentOrder == trip2) {
                    controller.currentOrder = null;
                    controller.refreshNotification();
                    return;
                }
                return;
            // No refresh follows, so the stored state stays IDLE until the next event recomputes
            // it from the cleared fields.
            default:
                controller.stopForegroundService();
                controller.state = DriverState.IDLE;
                ((HashMap) controller.notificationCache.entries).clear();
                controller.online = false;
                controller.currentOrder = null;
                controller.driverStatus = null;
                return;
        }
    }
}

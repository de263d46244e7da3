package core;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Kind 1 sets the app state, 2 logs its changes, 3 puts the screen on the way for a trip handed
 * on, 4 keeps the last tracked fix and refreshes the driver's orders.
 */
public final class ControllerConsumer implements Consumer<Object> {
    public final DriverController controller;
    public final int kind;

    public ControllerConsumer(DriverController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 1:
                controller.setAppState((Integer) value);
                return;
            case 3:
                // A trip handed on puts the driver on the way: the trip screen opens.
                controller.setAppState(2);
                return;
            case 4:
                controller.lastLocation = value;
                // Each tracked fix asks the app's order stream for the orders changed since (it
                // loads at most one refresh every 5 s).
                ((com.lanviren.taxi.driver.DriverApplication) controller.screen.args.context.getApplicationContext())
                        .component.orderSession().refreshEvents.onNext(session.OrderAction.REFRESH);
                return;
            default:
                android.util.Log.d("DriverController", "state " + kind + ": " + value);
        }
    }
}

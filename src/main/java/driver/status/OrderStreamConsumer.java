package driver.status;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Logs for the order streams: kind 1 a failed load, kind 2 a new order update, kind 3 a
 * transferring trip.
 */
public final class OrderStreamConsumer implements Consumer {
    public final OrderStreamController controller;
    public final int kind;

    public OrderStreamConsumer(OrderStreamController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void accept(Object o) {
        switch (kind) {
            case 1:
                controller.logger.error((Throwable) o);
                break;
            case 2:
                controller.logger.info("Order update {}", new Object[]{o});
                break;
            default:
                controller.logger.info("Transferring order {}", new Object[]{o});
                break;
        }
    }
}

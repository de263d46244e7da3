package jobs;

import app.messages.OrderStage;

import orders.Order;

/** A job of the driver: an order with its status, time and place. */
public interface Job extends Order {
    OrderStage status();

    boolean isCancelled();

    long scheduledTime();

    String address();

    long duration();
}

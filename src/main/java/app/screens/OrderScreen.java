package app.screens;

import app.order.OrderSnapshot;

/** A screen showing one order: the order it shows now. */
public class OrderScreen {
    public OrderSnapshot currentOrder;
}

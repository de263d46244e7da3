package rules;

import java.util.EnumSet;
import java.util.Set;

import protocol.OrderStatus;

public final class OrderStatusRules {
    private OrderStatusRules() {
    }

    /** The statuses in which the driver may report that the order can't be paid. */
    public static final Set<OrderStatus> REPORT_ISSUE_STATUSES = EnumSet.of(OrderStatus.REVIEW_SUMMARY, OrderStatus.PAYMENT);
}

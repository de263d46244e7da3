package rules;

import app.payment.Money;
import app.payment.PaymentMethod;

import protocol.CostMode;
import protocol.OrderDetails;

/** How an order's cost parts combine. */
public final class CostRules {
    private CostRules() {
    }

    /** The discount on a total at the store's percent; null without a total or a percent. */
    public static Money discountFor(Money total, Double percent) {
        if (total == null || total.amount == null || percent == null || percent <= 0.0) return null;
        return new Money(Math.round(total.amount * percent / 100.0), total.currency);
    }

    /** The amount to take with the method: the order's fixed cost stands for every method. */
    public static Money adjustForPaymentMethod(OrderDetails details, Money amount, PaymentMethod method) {
        if (details != null && details.fixedCost != null && details.paymentMethods.contains(method)) {
            return details.fixedCost;
        }
        return amount;
    }

    /** The cost parts are listed when the cost is taken from the tariff or fixed. */
    public static boolean showsBreakdown(OrderDetails details) {
        return details.costMode != CostMode.DISABLED || details.fixedCost != null;
    }
}

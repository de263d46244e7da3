/*
 * Carries the order data that PaymentViewBinder's SET_ORDER_DETAILS case turns into the payment
 * screen's "label: value" rows. Every field is set once in the constructor.
 */
package paymentui;

import app.payment.Money;

import java.util.List;

import payments.PaidPart;

import tuples.MutableTriple;

/** The order part of the payment screen: route, cost and its parts, tips and what was paid. */
public final class OrderDetailsModel {
    /**
     * When false, the drop-off row is skipped even though points still holds a drop-off address.
     */
    public final boolean showDropOff;
    /** Pick-up address, drop-off address, waypoints. */
    public final MutableTriple points;
    public final Money cost;
    /**
     * Read as seconds: the binder multiplies it by 1000 before formatting, and a null value leaves
     * the time row out.
     */
    public final Long duration;
    public final Long distance;
    public final TipsInfo tips;
    public final List<String> options;
    public final Money extraCost;
    /**
     * Only when true does the binder add the cost, extra cost, waiting cost and surcharge rows.
     */
    public final boolean showsBreakdown;
    public final Money expectedTotal;
    public final Money waitingCost;
    public final List<String> extras;
    /**
     * The binder iterates this without a null check, so it must be non-null, and empty when
     * nothing was paid.
     */
    public final List<PaidPart> paidParts;
    public final Money surcharge;

    public OrderDetailsModel(boolean showDropOff, MutableTriple points, Money cost, Long duration, Long distance,
                             TipsInfo tips, List<String> options, Money extraCost, boolean showsBreakdown,
                             Money expectedTotal, Money waitingCost, List<String> extras, List<PaidPart> paidParts,
                             Money surcharge) {
        this.showDropOff = showDropOff;
        this.points = points;
        this.cost = cost;
        this.duration = duration;
        this.distance = distance;
        this.tips = tips;
        this.options = options;
        this.extraCost = extraCost;
        this.showsBreakdown = showsBreakdown;
        this.expectedTotal = expectedTotal;
        this.waitingCost = waitingCost;
        this.extras = extras;
        this.paidParts = paidParts;
        this.surcharge = surcharge;
    }
}

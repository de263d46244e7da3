/*
 * Six constants; any code using ordinal() depends on this declaration order.
 */
package app.messages;

public enum OfferOutcome
{
    OFFER_WIN,
    ANOTHER_WIN,
    ORDER_CANCELLED,
    DRIVER_REJECTED,
    UNASSIGNED_BY_DISPATCHER,
    ORDER_HAS_CHANGED;
}

/*
 * Holds one repayment option, fixed at construction; details keeps the caller's list reference as
 * given, and OptionBuilder fills it with an empty list and weight 1.0.
 */
package offer;

/** A repayment option: fee, plan, taxes, details and weight. */
public final class PlanOption {
    public final Object upfrontFee;
    public final model.RepaymentPlan currentPlan;
    public final boolean taxes;
    public final java.util.List details;
    public final double weight;

    public PlanOption(Object upfrontFee, model.RepaymentPlan currentPlan, boolean taxes, java.util.List details, double weight) {
        this.upfrontFee = upfrontFee;
        this.currentPlan = currentPlan;
        this.taxes = taxes;
        this.details = details;
        this.weight = weight;
    }
}

/*
 * The display form of a payment milestone; its fields can't change once built. The second
 * constructor copies a RepaymentPlan's due date, amount, term and label. EMPTY has all four set to
 * null, so readers must allow for null in each field.
 */
package display;

import model.RepaymentPlan;

/** A payment milestone as shown: due date, amount, term and label. */
public final class PaymentMilestone {
    public static final PaymentMilestone EMPTY = new PaymentMilestone(null, null, null, null);

    public final String dueDate;
    public final Long amount;
    public final Integer term;
    public final String label;

    public PaymentMilestone(String dueDate, Long amount, Integer term, String label) {
        this.dueDate = dueDate;
        this.amount = amount;
        this.term = term;
        this.label = label;
    }

    public PaymentMilestone(RepaymentPlan plan) {
        this(plan.dueDate, plan.amount, plan.term, plan.label);
    }
}

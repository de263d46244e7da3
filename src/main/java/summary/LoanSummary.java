/*
 * Bundles a loan's payment milestones, the loan and the milestone chosen for display.
 */
package summary;

import card.Loan;

import display.PaymentMilestone;

import java.util.Collections;
import java.util.List;

/** The milestones of a loan and the one to show. */
public final class LoanSummary {
    /**
     * EMPTY stands for no loan: an empty list, a null loan and PaymentMilestone.EMPTY.
     */
    public static final LoanSummary EMPTY = new LoanSummary(Collections.emptyList(), null, PaymentMilestone.EMPTY);

    public final List milestones;
    public final Loan loan;
    public final PaymentMilestone displayable;

    public LoanSummary(List milestones, Loan loan, PaymentMilestone displayable) {
        this.milestones = milestones;
        this.loan = loan;
        this.displayable = displayable;
    }
}

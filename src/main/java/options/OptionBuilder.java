/*
 * Turns a repayment plan into a PlanOption with a null upfront fee, no taxes, an immutable empty
 * details list and weight 1.0.
 */
package options;

import card.Loan;

import java.util.Collections;
import java.util.function.Function;

import model.RepaymentPlan;

import offer.PlanOption;

/** Makes the option of repaying a loan by one plan. */
public final class OptionBuilder implements Function {
    public final Loan loan;
    public final Object partnerSettings;

    public OptionBuilder(Loan loan, Object partnerSettings) {
        this.loan = loan;
        this.partnerSettings = partnerSettings;
    }

    @Override
    public final Object apply(Object plan) {
        // The argument is cast to RepaymentPlan, so a non-null value of another type throws
        // ClassCastException.
        return new PlanOption(null, (RepaymentPlan) plan, false, Collections.emptyList(), 1.0);
    }
}

package pricing;

import card.Loan;

import java.util.List;
import java.util.Optional;

/** Repayment-plan rules of a loan. */
public final class PlanCalculator {
    private PlanCalculator() {
    }

    /** Taxes apply when the loan has tax details. */
    public static boolean hasTaxes(Loan loan, List details) {
        return !details.isEmpty();
    }

    /** Without plans there is no default plan to offer. */
    public static Optional defaultPlan(Loan loan, Object plan, Object partnerSettings) {
        return Optional.ofNullable(plan);
    }
}

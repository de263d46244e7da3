package conversion;

import card.Loan;

import java.util.List;
import java.util.function.Function;

import offer.PlanOption;

/** Kind 4 keeps a plan option only when the loan may be repaid in a currency (there is one). */
public final class Converters implements Function {
    public final int kind;
    public final Loan loan;
    public final List currencies;

    public Converters(int kind, Loan loan, List currencies) {
        this.kind = kind;
        this.loan = loan;
        this.currencies = currencies;
    }

    @Override
    public final Object apply(Object option) {
        return currencies.isEmpty() ? null : (PlanOption) option;
    }
}

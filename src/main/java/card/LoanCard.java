package card;

/** Card of the driver's loan: the loan running now (or null) and the partner's rate. */
public final class LoanCard {
    public Loan loan;
    public Object partnerSettings;

    public final Loan currentLoan() {
        return loan;
    }

    public final Object partnerRate() {
        return partnerSettings;
    }
}

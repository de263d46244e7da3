package app.payment.fawry;

/** The driver's Fawry account, as the top-up screen shows it. */
public class FawryAccount {
    public final String accountInfo;

    public FawryAccount(String accountInfo) {
        this.accountInfo = accountInfo;
    }
}

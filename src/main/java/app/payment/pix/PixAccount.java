package app.payment.pix;

/** The driver's PIX account, as the top-up screen shows it. */
public class PixAccount {
    public final String accountInfo;

    public PixAccount(String accountInfo) {
        this.accountInfo = accountInfo;
    }
}

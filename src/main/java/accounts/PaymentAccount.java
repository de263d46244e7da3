package accounts;

/** A stored payment card as the top-up screen shows it: its masked number and card type. */
public class PaymentAccount {
    public final String maskedNumber;
    public final String cardType;

    public PaymentAccount(String maskedNumber, String cardType) {
        this.maskedNumber = maskedNumber;
        this.cardType = cardType;
    }
}

package app.payment;

/*
 * PLACEHOLDER for the first-commit file src/main/java/app/payment/Money.java (messages part),
 * which cannot join the build yet (it needs the message codec). It holds only the fields and
 * constructors that util/AndroidUtils.kt uses. Delete this file when the first-commit one joins.
 */
public class Money {

    public Money() {
    }

    public Money(final Long amount, final Currency currency) {
        this.amount = amount;
        this.currency = currency;
    }

    public Long amount;

    public Currency currency;

    public String formattedName;
}

/* Compile stand-in for the first-commit file src/main/java/app/payment/Money.java, which is not in the build yet
 * (another part's). Holds only what app/callbacks/MultiplexCallback.kt touches. Delete this file
 * when app/payment/Money.java leaves build/excluded.txt. */
package app.payment;

public final class Money {
    public Long amount;
    public Object currency;

    public Money(Long amount, Object currency) {
        this.amount = amount;
        this.currency = currency;
    }
}

/* Compile stand-in for the first-commit file src/main/java/api/messages/PaymentAccount.java, which is not in the build yet
 * (another part's). Holds only what app/callbacks/MultiplexCallback.kt touches. Delete this file
 * when api/messages/PaymentAccount.java leaves build/excluded.txt. */
package api.messages;

public final class PaymentAccount {
    public Object paymentAccountId;
    public PaymentMethodType paymentType;
}

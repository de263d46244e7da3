/* Compile stand-in for the first-commit file src/main/java/api/messages/PaymentMethodType.java, which is not in the build yet
 * (another part's). Holds only what app/callbacks/MultiplexCallback.kt touches. Delete this file
 * when api/messages/PaymentMethodType.java leaves build/excluded.txt. */
package api.messages;

public enum PaymentMethodType {
    BY_CARD,
    BY_NATIVE_APPLE_PAY,
    BY_PIX,
    BY_GOPAY,
    BY_MTN,
    BY_STRIPE_APPLE_PAY,
    BY_MPESA,
    BY_ZAIN_CASH,
    BY_FAWRY,
    BY_DANA_E_WALLET
}

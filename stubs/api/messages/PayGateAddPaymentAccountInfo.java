/* Compile stand-in for the first-commit file src/main/java/api/messages/PayGateAddPaymentAccountInfo.java, which is not in the build yet
 * (another part's). Holds only what app/callbacks/MultiplexCallback.kt touches. Delete this file
 * when api/messages/PayGateAddPaymentAccountInfo.java leaves build/excluded.txt. */
package api.messages;

public final class PayGateAddPaymentAccountInfo {
}

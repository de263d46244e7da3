/* Compile stand-in for the first-commit file src/main/java/api/messages/ApiAddPaymentAccountResponse.java, which is not in the build yet
 * (another part's). Holds what app/dns/ProviderSelector uses. Delete this file when api/messages/ApiAddPaymentAccountResponse.java leaves build/excluded.txt. */
package api.messages;

public final class ApiAddPaymentAccountResponse {
    public PaymentAccount paymentAccount;
}

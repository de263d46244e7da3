/* Compile stand-in for the first-commit file src/main/java/app/payment/ExtensionField.java, which is not in the build yet
 * (another part's). Only the type, as app/dns/PaymentServiceFactory casts to it. Delete this file when app/payment/ExtensionField.java leaves build/excluded.txt. */
package app.payment;

public final class ExtensionField {
}

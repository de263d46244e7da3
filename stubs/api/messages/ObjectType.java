/* Compile stand-in for the first-commit file src/main/java/api/messages/ObjectType.java, which is not in the build yet
 * (another part's). Holds what app/dns/PaymentService uses. Delete this file when api/messages/ObjectType.java leaves build/excluded.txt. */
package api.messages;

public enum ObjectType {
    PAYMENT_ACCOUNT
}

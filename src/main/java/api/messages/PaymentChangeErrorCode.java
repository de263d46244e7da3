/*
 * Has one constant, GENERAL_ERROR, and no code field.
 */
package api.messages;

public enum PaymentChangeErrorCode {

    GENERAL_ERROR;
}

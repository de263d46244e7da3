package api.messages;

/**
 * Account reply; data is the account, null when absent.
 */
public final class ApiAccountResponse {
    public Object data;
}

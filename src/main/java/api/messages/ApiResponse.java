package api.messages;

/**
 * A reply whose payload is read as data.
 */
public class ApiResponse {
    public Object data;
}

package app.http;

/**
 * One HTTP reply as read by RequestMapper kind 0: status code and the whole body.
 */
public final class HttpResponse {
    public final int code;
    public final byte[] body;

    public HttpResponse(int code, byte[] body) {
        this.code = code;
        this.body = body;
    }
}

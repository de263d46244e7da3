package app.http;

import java.io.IOException;

/**
 * A reply whose status is not 2xx.
 */
public final class HttpStatusException extends IOException {
    public final int code;

    public HttpStatusException(int code) {
        super("HTTP status " + code);
        this.code = code;
    }
}

/*
 * Does the two reading steps that HttpClient chains for each request. Kind 0 runs while the
 * connection is still open and copies the whole reply into memory. A later kind then gets that
 * HttpResponse and turns it into the body bytes, throwing on any non-2xx status.
 */
package app.http;

import io.reactivex.rxjava3.functions.Function;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * Kind 0 reads an open connection into an HttpResponse (the error stream when the status is not
 * 2xx); any other kind takes an HttpResponse and yields its body, failing on a non-2xx status.
 */
public final class RequestMapper implements Function {
    public final HttpClient client;
    public final int kind;

    public RequestMapper(HttpClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        switch (this.kind) {
            case 0: {
                HttpURLConnection connection = (HttpURLConnection) obj;
                int code = connection.getResponseCode();
                // Error statuses have their body on the error stream, so a 404 reply's text is
                // still read and kept.
                InputStream stream = code >= 200 && code < 300 ? connection.getInputStream() : connection.getErrorStream();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                // HttpURLConnection.getErrorStream returns null when there is no error body, and
                // the result is then an empty array.
                if (stream != null) {
                    try (InputStream in = stream) {
                        // Reads 4096-byte chunks until end of stream; a 10000-byte body takes
                        // reads of 4096, 4096 and 1808.
                        byte[] buffer = new byte[4096];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            body.write(buffer, 0, n);
                        }
                    }
                }
                // A non-2xx reply is still returned here, not thrown, so the status check is left
                // to the next step.
                return new HttpResponse(code, body.toByteArray());
            }
            default: {
                HttpResponse response = (HttpResponse) obj;
                // 200 through 299 pass, so 204 yields its (possibly empty) body while 300 or 404
                // throws.
                if (response.code < 200 || response.code >= 300) {
                    throw new HttpStatusException(response.code);
                }
                return response.body;
            }
        }
    }
}

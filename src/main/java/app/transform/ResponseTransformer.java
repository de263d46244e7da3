/*
 * Decodes a reply's raw bytes into a UTF-8 String; any input that is not a byte[] throws
 * ClassCastException.
 */
package app.transform;

import io.reactivex.rxjava3.functions.Function;

import java.nio.charset.StandardCharsets;

/**
 * Kind 26 decodes a reply body as UTF-8 text.
 */
public final class ResponseTransformer implements Function {
    public final int kind;

    public ResponseTransformer(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        return new String((byte[]) obj, StandardCharsets.UTF_8);
    }
}

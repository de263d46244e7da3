package app.http;

import io.reactivex.rxjava3.functions.Function;

/**
 * Turns a reply body through the transformer it holds. Kind 2 is the body as text.
 */
public final class BodyMapper implements Function {
    public final Function transformer;
    public final int kind;

    public BodyMapper(Function transformer, int kind) {
        this.transformer = transformer;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) throws Throwable {
        return this.transformer.apply((byte[]) obj);
    }
}

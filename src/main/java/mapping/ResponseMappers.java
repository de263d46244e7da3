package mapping;

import io.reactivex.rxjava3.functions.Function;

/** Kind 13 maps a fetch reply to the resource it carries (the reply itself). */
public final class ResponseMappers implements Function {
    public final int kind;

    public ResponseMappers(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object response) {
        return response;
    }
}

package app.results;

import io.reactivex.rxjava3.functions.Function;

/** Kind 28: what the top-up screen closed with. */
public final class ResultFunction implements Function {
    public final int kind;

    public ResultFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object result) {
        return result;
    }
}

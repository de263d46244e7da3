package app.core3;

import io.reactivex.rxjava3.functions.Function;

/** Parses a server reply: kind 9 keeps the reply text as it is. */
public final class ResponseParsers implements Function {
    public final int kind;

    public ResponseParsers(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object text) {
        return text;
    }
}

package functions;

import java.util.function.Function;

/** A function that ignores its argument and gives the value captured when it was made. */
public final class CapturedFunction implements Function {
    public final Object value;
    public final int kind;

    public CapturedFunction(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object ignored) {
        return value;
    }
}

package resultfunctions;

import java.util.function.Function;

/** Maps a screen's result: kinds 15 and 17 pass it on as it came. */
public final class ResultMappers implements Function {
    public final int kind;

    public ResultMappers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object result) {
        return result;
    }
}

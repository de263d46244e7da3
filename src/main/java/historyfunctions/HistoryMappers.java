package historyfunctions;

import java.util.function.Function;

import common.Section;

/** Kind 13 maps a tapped section to its day header (the day to show more of). */
public final class HistoryMappers implements Function {
    public final int kind;

    public HistoryMappers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        return ((Section) input).header;
    }
}

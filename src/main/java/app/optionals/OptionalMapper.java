package app.optionals;

import java.util.function.Function;

/**
 * Maps the value inside an Optional, chosen by kind. Kind 20: a screen's initial selection as the
 * menu's credit entry (its text form); other kinds keep the value.
 */
public final class OptionalMapper implements Function<Object, Object> {
    public final int kind;

    public OptionalMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 20:
                return String.valueOf(value);
            default:
                return value;
        }
    }
}

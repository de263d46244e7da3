package app.crash.parse;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.Map;

/**
 * Kind 1: a map to the list of its (key, value) pairs; 9 and 10: a selected entry's text.
 */
public final class ValueAdapter implements Function<Object, Object> {
    public final int kind;

    public ValueAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            // Kind 0: what the PIX account screen ended with (a Boolean), if anything.
            case 0:
                return java.util.Optional.ofNullable(((app.formview.FormViewScreen) value).result);
            case 1:
                return new ArrayList<>(((Map<?, ?>) value).entrySet());
            // Kinds 9 and 10: a selected entry as the text the status screens show for it.
            case 9:
            case 10:
                return String.valueOf(value);
            default:
                throw new IllegalStateException("ValueAdapter kind " + kind);
        }
    }
}

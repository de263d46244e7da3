package app.state;

import app.payment.ProfileRecord;

import io.reactivex.rxjava3.functions.Function;

import java.util.Map;
import java.util.Optional;

/**
 * Kind 21: a cache update (Map.Entry) to the Optional of its record, empty once removed.
 */
public final class StateMapper implements Function {
    public final int kind;

    public StateMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 21:
                return Optional.ofNullable((ProfileRecord) ((Map.Entry) value).getValue());
            default:
                throw new IllegalStateException("StateMapper kind " + kind);
        }
    }
}

package converters;

import io.reactivex.rxjava3.core.Observable;

import java.util.function.Function;

/**
 * Kind 12 makes a one-item Observable of the value.
 */
public final class ObservableFactory implements Function {
    public final int kind;

    public ObservableFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        return Observable.just(value);
    }
}

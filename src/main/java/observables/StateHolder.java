package observables;

import io.reactivex.rxjava3.core.Observable;

/** Something whose state can be watched. */
public interface StateHolder {
    Observable observe();
}

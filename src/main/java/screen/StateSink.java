package screen;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/** Holds a screen's latest state and hands it on to who watches it. */
public class StateSink {
    public final BehaviorSubject<Object> states = BehaviorSubject.create();

    public void accept(Object state) {
        states.onNext(state);
    }

    public Object value() {
        return states.getValue();
    }
}

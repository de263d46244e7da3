/*
 * Kind 1 forwards each accepted value to the wrapped subject with onNext, so that subject's
 * subscribers see it.
 */
package app.coordinator;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * Kind 1: passes each value on to the subject.
 */
public final class SubjectRelay implements Consumer {
    public final Subject subject;
    public final int kind;

    public SubjectRelay(Subject subject, int kind) {
        this.subject = subject;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 1:
                subject.onNext(value);
                break;
            // Any other kind throws on the first value, not at construction.
            default:
                throw new IllegalStateException("SubjectRelay kind " + kind);
        }
    }
}

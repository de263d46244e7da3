package app.ui.actions;

import io.reactivex.rxjava3.subjects.Subject;

import java.util.function.Consumer;

/** Passes each value a view reports on to a subject. */
public final class SubjectForwarder implements Consumer {
    public final Subject subject;
    public final int kind;

    public SubjectForwarder(Subject subject, int kind) {
        this.subject = subject;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        subject.onNext(value);
    }
}

/*
 * Function that EventBridge registers on the EventBus. It pushes each incoming stats message into
 * one of the bridge's subjects and returns Boolean.TRUE. kind 0 casts the argument to
 * ClientNewYearStats and feeds firstSubject. Any other kind casts it to DriverNewYearStats and
 * feeds secondSubject, so an argument of the wrong type throws ClassCastException. andThen and
 * compose have only a default branch, so they keep the interface behaviour.
 */
package app.stats;

import messages.ClientNewYearStats;
import api.messages.DriverNewYearStats;

import java.util.function.Function;

public final class SubjectForwarder implements Function {
    public final int kind;
    public final EventBridge owner;

    public SubjectForwarder(EventBridge eventBridge, int kind) {
        this.kind = kind;
        this.owner = eventBridge;
    }

    @Override
    public Function andThen(Function function) {
        switch (this.kind) {
            default:
                return Function.super.andThen(function);
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                ClientNewYearStats clientStats = (ClientNewYearStats) obj;
                this.owner.firstSubject.onNext(clientStats);
                return Boolean.TRUE;
            default:
                DriverNewYearStats driverNewYearStats = (DriverNewYearStats) obj;
                this.owner.secondSubject.onNext(driverNewYearStats);
                return Boolean.TRUE;
        }
    }

    @Override
    public Function compose(Function function) {
        switch (this.kind) {
            default:
                return Function.super.compose(function);
        }
    }
}

/*
 * Defers building a captcha session: nothing is built until call runs, and then the factory builds
 * it from the stored session and action.
 */
package app.core3;

import app.factory.CaptchaFactory;
import app.factory.CaptchaSession;

import java.util.concurrent.Callable;

/** Deferred call: kind 1 asks the captcha factory for the session and action. */
public final class CallDispatcher implements Callable {
    public final CaptchaFactory factory;
    public final CaptchaSession session;
    public final String action;
    public final int kind;

    public CallDispatcher(CaptchaFactory factory, CaptchaSession session, String action, int kind) {
        this.factory = factory;
        this.session = session;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        // Each call asks the factory again, so calling twice makes two create requests.
        return factory.create(session, action);
    }
}

/*
 * A predicate over errors that counts each tested Throwable in a shared AtomicInteger and always
 * returns true, so every error it sees is both counted and accepted.
 */
package app.dns;

import io.reactivex.rxjava3.functions.Predicate;

import java.util.concurrent.atomic.AtomicInteger;

public final class CountingErrorPredicate implements Predicate {
    public final AtomicInteger failures;
    public final int kind;

    public CountingErrorPredicate(AtomicInteger failures, int kind) {
        this.kind = kind;
        this.failures = failures;
    }

    @Override
    public final boolean test(Object obj) {
        // Both branches do the same thing. The argument is cast to Throwable before the count is
        // raised, so a non-Throwable argument throws ClassCastException and is not counted.
        switch (this.kind) {
            case 0:
                Throwable error = (Throwable) obj;
                this.failures.incrementAndGet();
                return true;
            default:
                Throwable otherError = (Throwable) obj;
                this.failures.incrementAndGet();
                return true;
        }
    }
}

package app.rx;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.functions.Function;

/**
 * Picks the step that wraps downstream by mode: mode 0 chains argument after a success, mode 1
 * after an error, and every other mode maps the value with argument.
 */
public final class ChainedSingle extends Single {
    public final Single upstream;
    public final Object argument;
    public final int mode;

    public ChainedSingle(Single upstream, Object argument, int mode) {
        this.mode = mode;
        this.upstream = upstream;
        this.argument = argument;
    }

    @Override
    public final void subscribeActual(SingleObserver downstream) {
        switch (mode) {
            case 0 -> {
                upstream.flatMap((Function) argument).subscribe(downstream);
            }
            case 1 -> {
                upstream.onErrorResumeNext((Function) argument).subscribe(downstream);
            }
            default -> {
                // argument must be a Function in this mode, or the cast throws when subscribe is
                // called.
                upstream.map((Function) argument).subscribe(downstream);
            }
        }
    }
}

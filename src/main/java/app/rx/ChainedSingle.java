package app.rx;

import async.ValueObserver;
import async.ValueSource;

import com.google.android.gms.internal.measurement.Q1_2;

import observers.MultiObserver;

import rxsupport.TransformingObserver;

import transforms.Transform;

/**
 * Picks the observer that wraps downstream by mode. Modes 0 and 1 hand over this source itself,
 * and every other mode uses argument.
 */
public final class ChainedSingle extends ValueSource {
    public final ValueSource upstream;
    public final Object argument;
    public final int mode;

    public ChainedSingle(ValueSource upstream, Object argument, int mode) {
        this.mode = mode;
        this.upstream = upstream;
        this.argument = argument;
    }

    @Override
    public final void subscribeActual(ValueObserver downstream) {
        switch (mode) {
            case 0 -> {
                MultiObserver extension = new MultiObserver(6, this, downstream, false);
                upstream.subscribe(extension);
            }
            case 1 -> {
                Q1_2 extension = new Q1_2(6, this, downstream, false);
                upstream.subscribe(extension);
            }
            default -> {
                // argument must be a Transform in this mode, or the cast throws when subscribe is
                // called.
                TransformingObserver extension = new TransformingObserver(3, downstream,(Transform) argument);
                upstream.subscribe(extension);
            }
        }
    }
}

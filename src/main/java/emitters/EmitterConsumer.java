package emitters;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.functions.Consumer;

/** Hands a value to an emitter: variant 1 as its error, 2 as its success. */
public final class EmitterConsumer implements Consumer {
    public final SingleEmitter emitter;
    public final int variant;

    public EmitterConsumer(SingleEmitter emitter, int variant) {
        this.emitter = emitter;
        this.variant = variant;
    }

    @Override
    public final void accept(Object o) {
        if (variant == 1) {
            emitter.tryOnError((Throwable) o);
        } else {
            emitter.onSuccess(o);
        }
    }
}

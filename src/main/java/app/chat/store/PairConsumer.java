/*
 * A BiConsumer whose variant picks the action. Variants 0 and 1 drop a map entry when its value's
 * info id equals the stored argument. Any other variant runs a CallDispatcher call in a Single and
 * passes its outcome to a SingleEmitter.
 */
package app.chat.store;

import app.core3.CallDispatcher;

import app.factory.CaptchaFactory;
import app.factory.CaptchaSession;

import app.payment.FormState;

import conversation.ChatInfo;

import emitters.EmitterConsumer;

import entries.ChatEntry;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;

import java.util.function.BiConsumer;

import records.ChatRecord;

public final class PairConsumer implements BiConsumer {
    public final int variant;
    public final Object target;
    public final Object argument;

    public PairConsumer(int variant, Object target, Object argument) {
        this.variant = variant;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void accept(Object o, Object o1) {
        switch (variant) {
            case 0:
                {
                    FormState key = (FormState) o;
                    ChatEntry entry = (ChatEntry) o1;
                    ConversationCache cache = (ConversationCache) this.target;
                    // target owns the entries map that loses the key, and argument is the id
                    // compared against.
                    if (((ChatInfo) entry.info).id.equals(argument)) {
                        cache.entries.remove(key);
                    }
                    return;
                }
            case 1:
                {
                    FormState key = (FormState) o;
                    ChatRecord record = (ChatRecord) o1;
                    ConversationRegistry registry = (ConversationRegistry) this.target;
                    if (((ChatInfo) record.info).id.equals(argument)) {
                        // Same rule as variant 0, applied to ChatRecord values in the registry's
                        // entries.
                        registry.entries.remove(key);
                    }
                    return;
                }
            default:
                {
                    String s = (String) o;
                    SingleEmitter emitter = (SingleEmitter) o1;
                    CaptchaFactory factory = (CaptchaFactory) this.target;
                    // fromCallable defers the dispatcher's work until subscribe on the next line.
                    Single single = Single.fromCallable(new CallDispatcher(factory, (CaptchaSession) argument, s, 1));
                    // setDisposable ties the inner subscription to the emitter, so disposing the
                    // outer Single cancels it; EmitterConsumer 2 gets success and 1 gets the
                    // error.
                    emitter.setDisposable(single.subscribe(new EmitterConsumer(emitter, 2), new EmitterConsumer(emitter, 1)));
                    return;
                }
        }
    }

    /**
     * Uses the BiConsumer default for every variant.
     */
    public final BiConsumer andThen(BiConsumer consumer) {
        int variant = this.variant;
        return BiConsumer.super.andThen(consumer);
    }
}

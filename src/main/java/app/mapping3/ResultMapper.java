/*
 * Maps a FormState to the load of the ResultRepository held by the FallbackResolver, followed by a
 * ValueMapper chosen by kind: 17 when kind is 0 and 18 for any other kind.
 */
package app.mapping3;

import data.ResultRepository;
import fallback.FallbackResolver;
import app.payment.FormState;

import io.reactivex.rxjava3.functions.Function;

public final class ResultMapper implements Function {
    public final int kind;
    public final FallbackResolver owner;

    public ResultMapper(FallbackResolver resolver, int kind) {
        this.kind = kind;
        this.owner = resolver;
    }

    @Override
    public final Object apply(Object input) {
        switch(this.kind) {
            case 0: {
                // An input that is not a FormState fails the cast with ClassCastException.
                return ((ResultRepository)this.owner.repository).load(((FormState)input)).map(new ValueMapper(17));
            }
            default: {
                return ((ResultRepository)this.owner.repository).load(((FormState)input)).map(new ValueMapper(18));
            }
        }
    }
}

/*
 * Maps a FormState to the PrefetchRepository load of the referenced repository, followed by a
 * ValueMapper chosen by kind: 15 when kind is 0 and 14 for any other kind.
 */
package app.mapping3;

import data.PrefetchRepository;
import app.payment.FormState;
import refs.RepositoryRef;

import io.reactivex.rxjava3.functions.Function;

public final class PrefetchRequestMapper implements Function {
    public final int kind;
    public final RepositoryRef owner;

    public PrefetchRequestMapper(RepositoryRef ref, int kind) {
        this.kind = kind;
        this.owner = ref;
    }

    @Override
    public final Object apply(Object input) {
        switch(this.kind) {
            case 0: {
                // An input that is not a FormState fails the cast with ClassCastException.
                return ((PrefetchRepository)this.owner.repository).load(((FormState)input)).map(new ValueMapper(15));
            }
            default: {
                return ((PrefetchRepository)this.owner.repository).load(((FormState)input)).map(new ValueMapper(14));
            }
        }
    }
}

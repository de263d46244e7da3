/*
 * Maps a FormState to the RefreshRepository load of the referenced repository, followed by a
 * ValueMapper chosen by kind: 23 when kind is 0 and 22 for any other kind.
 */
package app.mapping3;

import data.RefreshRepository;
import app.payment.FormState;
import refs.RepositoryRef;

import io.reactivex.rxjava3.functions.Function;

public final class RefreshRequestMapper implements Function {
    public final int kind;
    public final RepositoryRef owner;

    public RefreshRequestMapper(RepositoryRef ref, int kind) {
        this.kind = kind;
        this.owner = ref;
    }

    @Override
    public final Object apply(Object input) {
        switch(this.kind) {
            case 0: {
                // An input that is not a FormState fails the cast with ClassCastException.
                return ((RefreshRepository)this.owner.repository).load(((FormState)input)).map(new ValueMapper(23));
            }
            default: {
                return ((RefreshRepository)this.owner.repository).load(((FormState)input)).map(new ValueMapper(22));
            }
        }
    }
}

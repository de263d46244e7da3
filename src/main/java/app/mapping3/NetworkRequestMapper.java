/*
 * Maps a FormState to the NetworkRepository load of the holder, followed by a ValueMapper chosen
 * by kind: 11 when kind is 0 and 12 for any other kind.
 */
package app.mapping3;

import data.NetworkRepository;
import holders.RepositoryHolder;
import app.payment.FormState;

import io.reactivex.rxjava3.functions.Function;

public final class NetworkRequestMapper implements Function {
    public final int kind;
    public final RepositoryHolder owner;

    public NetworkRequestMapper(RepositoryHolder holder, int kind) {
        this.kind = kind;
        this.owner = holder;
    }

    @Override
    public final Object apply(Object input) {
        switch(this.kind) {
            case 0: {
                // An input that is not a FormState fails the cast with ClassCastException.
                return ((NetworkRepository)this.owner.repository).load(((FormState)input)).map(new ValueMapper(11));
            }
            default: {
                return ((NetworkRepository)this.owner.repository).load(((FormState)input)).map(new ValueMapper(12));
            }
        }
    }
}

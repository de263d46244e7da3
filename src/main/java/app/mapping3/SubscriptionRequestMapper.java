/*
 * Maps a FormState to the SubscriptionRepository load of the holder, followed by a ValueMapper
 * chosen by kind: 19 when kind is 0 and 20 for any other kind.
 */
package app.mapping3;

import data.SubscriptionRepository;
import holders.RepositoryHolder;
import app.payment.FormState;

import io.reactivex.rxjava3.functions.Function;

public final class SubscriptionRequestMapper implements Function {
    public final int kind;
    public final RepositoryHolder owner;

    public SubscriptionRequestMapper(RepositoryHolder holder, int kind) {
        this.kind = kind;
        this.owner = holder;
    }

    @Override
    public final Object apply(Object input) {
        switch(this.kind) {
            case 0: {
                // An input that is not a FormState fails the cast with ClassCastException, and the
                // holder's repository must be a SubscriptionRepository.
                return ((SubscriptionRepository)this.owner.repository).load(((FormState)input)).map(new ValueMapper(19));
            }
            default: {
                return ((SubscriptionRepository)this.owner.repository).load(((FormState)input)).map(new ValueMapper(20));
            }
        }
    }
}

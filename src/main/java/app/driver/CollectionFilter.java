/*
 * Holds one collection and serves two stream roles over it: as a mapper it casts each input to
 * Long and returns the same collection, and as a predicate it keeps envelopes whose snapshot state
 * the collection contains.
 */
package app.driver;

import app.forms.Envelope;
import app.forms.FormSnapshot;
import app.payment.FormState;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.Collection;

public final class CollectionFilter implements Function, Predicate {
    public final Collection items;

    public CollectionFilter(Collection collection) {
        this.items = collection;
    }

    @Override
    public Object apply(Object statuses) throws Throwable {
        Long globalId = (Long) statuses;
        return items;
    }

    @Override
    public boolean test(Object route) {
        FormState start = ((FormSnapshot) ((Envelope) route).content).state;
        return items.contains(start);
    }
}

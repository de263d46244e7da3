package app.mapping3;

import data.PrefetchRepository;
import data.RefreshRepository;
import data.ResultRepository;
import app.payment.FormState;

import io.reactivex.rxjava3.functions.Function;

/**
 * Kind 0 loads from the refresh repository, kind 1 from the prefetch repository, and any other
 * kind from the result repository. Each load is then taken as a Maybe.
 */
public final class ServiceRequestMapper implements Function {
    public final int kind;
    public final ResultSource owner;

    public ServiceRequestMapper(ResultSource source, int kind) {
        this.kind = kind;
        this.owner = source;
    }

    @Override
    public final Object apply(Object input) {
        switch(this.kind) {
            case 0: {
                return ((RefreshRepository)this.owner.refreshRepository).load(((FormState)input)).toMaybe();
            }
            case 1: {
                return ((PrefetchRepository)this.owner.prefetchRepository).load(((FormState)input)).toMaybe();
            }
            default: {
                return ((ResultRepository)this.owner.resultRepository).load(((FormState)input)).toMaybe();
            }
        }
    }
}

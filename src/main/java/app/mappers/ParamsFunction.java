package app.mappers;

import app.wallet.TopUpParams;

import io.reactivex.rxjava3.functions.Function;

/** Maps anything to a value of the params read at that time; kind 13: the wallet id. */
public final class ParamsFunction implements Function {
    public final TopUpParams params;
    public final int kind;

    public ParamsFunction(TopUpParams params, int kind) {
        this.params = params;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return params.walletId;
    }
}

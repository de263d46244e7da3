package app.tasks;

import app.wallet.TopUpParams;

import java.util.concurrent.Callable;

/** Reads the params when called; kind 8: the wallet id, null while there is none. */
public final class ParamsCallable implements Callable {
    public final TopUpParams params;
    public final int kind;

    public ParamsCallable(TopUpParams params, int kind) {
        this.params = params;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return params.walletId;
    }
}

package app.wallet.data;

import app.wallet.api.WalletApi;

/** The wallet's data module: its server API. */
public final class WalletModule {
    public final WalletApi api;

    public WalletModule(WalletApi api) {
        this.api = api;
    }
}

package topup;

import app.payment.FormState;

import payment.TopUpType;

/** What the top-up amount screen is opened with: the method, the driver's methods, the region and the wallet's states. */
public final class TopupArgs {
    public final TopUpType topUpType;
    public final TopupMethods methods;
    public final String region;
    public FormState rateState;
    public FormState balanceState;

    public TopupArgs(TopUpType topUpType, TopupMethods methods, String region) {
        this.topUpType = topUpType;
        this.methods = methods;
        this.region = region;
    }
}

/*
 * Lists the wallet's section kinds, from payment methods to transaction history.
 */
package app.wallet;

public enum WalletSection {
    PAYMENT_METHODS,
    PAYOUT,
    PAYOUT_STRIPE,
    TRANSACTION_HISTORY
}

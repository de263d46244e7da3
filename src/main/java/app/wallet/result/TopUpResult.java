package app.wallet.result;

/** The outcome of a wallet top-up. */
public class TopUpResult {
}

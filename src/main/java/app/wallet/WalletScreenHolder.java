package app.wallet;

/** The wallet screen in the foreground, if any (set while it is resumed). */
public final class WalletScreenHolder {
    public static Object current;

    private WalletScreenHolder() {
    }
}

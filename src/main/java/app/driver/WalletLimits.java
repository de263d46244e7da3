package app.driver;

/**
 * Wallet limits; durationMinutes is null when no duration applies.
 */
public final class WalletLimits {
    public Integer durationMinutes;
}

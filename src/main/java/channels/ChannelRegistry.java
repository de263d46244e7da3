package channels;

/** The channels a wallet history reads transactions from. */
public final class ChannelRegistry {
}

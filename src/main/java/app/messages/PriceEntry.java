package app.messages;

/**
 * One line of a price: its type, how many and the amount as text.
 */
public final class PriceEntry {
    public int type;
    public int count;
    public String amount;
}

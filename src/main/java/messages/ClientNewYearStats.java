package messages;

/**
 * The client's New-Year stats (code 1906), as the stats slides read them.
 */
public final class ClientNewYearStats {
    public long totalValue;
    public long totalBase;
    public float firstRatio;
    public long firstValue;
    public float secondRatio;
    public long secondValue;
    public long amount;
    public float amountShare;
    public int firstPosition;
    public int secondPosition;
    public Enum category;
}

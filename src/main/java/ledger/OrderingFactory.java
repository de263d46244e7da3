package ledger;

/** Makes the ledger's sort order. */
public final class OrderingFactory {
}

package dns;

/**
 * Placeholder for one question section entry of a reply; the parser keeps only its kind.
 */
public final class DnsQuestion {
    public final int kind;

    public DnsQuestion(int kind) {
        this.kind = kind;
    }
}

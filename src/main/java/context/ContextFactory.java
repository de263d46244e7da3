package context;

/** Makes contexts. The kind picks the variant. */
public final class ContextFactory {
    public final int kind;

    public ContextFactory(int kind) {
        this.kind = kind;
    }
}

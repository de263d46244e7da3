package func;

/** Factory whose products do nothing. The kind picks the variant. */
public final class NoopFactory {
    public final int kind;

    public NoopFactory(int kind) {
        this.kind = kind;
    }
}

package arrangement;

/** Arranges items vertically. The kind picks the variant. */
public final class VerticalArrangementSpec {
    public final int kind;

    public VerticalArrangementSpec(int kind) {
        this.kind = kind;
    }
}

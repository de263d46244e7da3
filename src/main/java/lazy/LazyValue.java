package lazy;

/** A value made on first read and kept. */
public interface LazyValue {
    Object getValue();
}

package coding;

/** Reads encoded values. */
public interface Decoder {
}

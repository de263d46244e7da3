package coding;

/** Writes encoded values. */
public interface Encoder {
}

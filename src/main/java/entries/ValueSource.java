package entries;

/** Something that holds a value. */
public interface ValueSource {
    Object value();
}

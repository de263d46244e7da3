package mapping;

/** Maps a text to a result. */
public interface StringMapper {
    Object map(String text);
}

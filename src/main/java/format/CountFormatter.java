package format;

/** Counts as text. */
public class CountFormatter {
    public String formatCount(int count) {
        return String.valueOf(count);
    }
}

package rows;

/** A list row with two texts. */
public interface DualTextRowView {
}

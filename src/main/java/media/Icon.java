package media;

/**
 * An icon an item shows.
 */
public interface Icon {
}

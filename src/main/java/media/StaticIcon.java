package media;

/**
 * An icon that stays the same while it is shown.
 */
public final class StaticIcon implements Icon {
}

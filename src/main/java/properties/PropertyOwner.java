package properties;

/** What a screen's property model belongs to (the screen's coordinator). */
public interface PropertyOwner {
}

package mvp;

/** Names the part of a view that shows a presenter property. */
public interface PropertyBinding {
}

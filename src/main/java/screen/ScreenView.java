package screen;

/** A screen view type. */
public interface ScreenView {
}

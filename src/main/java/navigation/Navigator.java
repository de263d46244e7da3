package navigation;

/** A screen navigator; the app's and the driver's navigators are its two kinds. */
public interface Navigator {
}

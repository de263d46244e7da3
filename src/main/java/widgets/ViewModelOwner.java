package widgets;

/** What a screen model belongs to (its coordinator). */
public interface ViewModelOwner {
}

package operations;

/** Marks a class as one of the app's operations; it declares nothing of its own. */
public interface Operation {
}

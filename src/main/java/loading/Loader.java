package loading;

/** Loads its value when asked. */
public interface Loader {
    Object load();
}

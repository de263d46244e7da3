package provider;

/** Gives a value of the graph. */
public interface ValueProvider {
    Object get();
}

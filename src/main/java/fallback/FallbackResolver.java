package fallback;

/** Holds the repository a request mapper loads from. */
public final class FallbackResolver {
    public final Object repository;

    public FallbackResolver(Object repository) {
        this.repository = repository;
    }
}

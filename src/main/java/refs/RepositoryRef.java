package refs;

/** Holds the repository a request mapper loads from. */
public final class RepositoryRef {
    public final Object repository;

    public RepositoryRef(Object repository) {
        this.repository = repository;
    }
}

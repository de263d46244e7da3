package holders;

/** Holds the repository a request mapper loads from. */
public final class RepositoryHolder {
    public final Object repository;

    public RepositoryHolder(Object repository) {
        this.repository = repository;
    }
}

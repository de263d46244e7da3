package repo;

/** Where a presenter loads and keeps its data. */
public interface Repository {
}

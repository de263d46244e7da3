package repository;

/** Records with their in-memory cache. */
public final class RecordRepository {
    public final Object cache;

    public RecordRepository(Object cache) {
        this.cache = cache;
    }
}

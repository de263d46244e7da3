package app.loading;

/**
 * What a trip-quote load returned: its data and details, either of which may be missing. EMPTY
 * stands for nothing loaded.
 */
public final class LoadResult {
    public static final LoadResult EMPTY = new LoadResult(null, null);

    public final Object data;
    public final Object details;

    public LoadResult(Object data, Object details) {
        this.data = data;
        this.details = details;
    }
}

package database;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.List;

/** Access to the stored records. */
public final class ItemDao {
    public final List items = new ArrayList<>();

    /** All records as they are when subscribed. */
    public final Single loadAll() {
        return Single.fromCallable(() -> new ArrayList<>(items));
    }
}

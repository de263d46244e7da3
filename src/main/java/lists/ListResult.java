package lists;

import java.util.List;

/** A loaded list of items. */
public class ListResult {
    public final List<?> items;

    public ListResult(List<?> items) {
        this.items = items;
    }
}

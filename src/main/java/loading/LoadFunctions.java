/*
 * Maps a list of Record items to an Optional holding the first one whose resourceId equals the
 * held one. apply reads neither kind nor owner.
 */
package loading;

import entity.Record;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;
import java.util.Optional;

import model.ResourceId;

/** Kind 26: the loaded record of the resource, or empty. */
public final class LoadFunctions implements Function {
    public final int kind;
    public final Object owner;
    public final ResourceId resourceId;

    public LoadFunctions(int kind, Object owner, ResourceId resourceId) {
        this.kind = kind;
        this.owner = owner;
        this.resourceId = resourceId;
    }

    @Override
    public final Object apply(Object records) {
        // Scans in list order, so among duplicates the first match wins; an empty list gives
        // Optional.empty().
        for (Object item : (List) records) {
            if (((Record) item).resourceId.equals(resourceId)) {
                return Optional.of(item);
            }
        }
        return Optional.empty();
    }
}

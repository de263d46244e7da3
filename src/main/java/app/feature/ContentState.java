/*
 * Holds a list of items with load metadata, plus a valid flag that is computed once at
 * construction from a trip state and that metadata; the trip state itself is not kept.
 */
package app.feature;

import java.util.Objects;

import java.util.List;

import app.loading.LoadResult;
import app.messages.QuoteRequest;

public final class ContentState {
    public static final ContentState EMPTY = new ContentState(null, null, null);

    public final boolean valid;

    public final List items;
    public final LoadResult metadata;

    /**
     * valid is true only when tripState is non-null and metadata is a non-EMPTY result with both
     * data and details set, so EMPTY, built from three nulls, is invalid.
     */
    public ContentState(List items, QuoteRequest tripState, LoadResult metadata) {
        this.items = items;
        valid = tripState != null
                && metadata != null
                && metadata != LoadResult.EMPTY
                && metadata.data != null
                && metadata.details != null;
        this.metadata = metadata;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ContentState that = (ContentState) o;
        return valid == that.valid &&
                Objects.equals(items, that.items) &&
                Objects.equals(metadata, that.metadata);
    }

    @Override public int hashCode() {
        return Objects.hash(items, valid, metadata);
    }
}

package app.support.mapping;

import app.payloads.ItemPayload;
import app.widgets.TagLookup;

import io.reactivex.rxjava3.functions.Function;

/**
 * Support screen mappings: 3-6 find the error, hint, item-list and social-list views in the host;
 * 7 a tapped item to its payload; 8 a tapped social entry to its link.
 */
public final class SupportMappers implements Function<Object, Object> {
    public final int kind;

    public SupportMappers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 3:
                return new TagLookup("support_error").apply(value);
            case 4:
                return new TagLookup("support_hint").apply(value);
            case 5:
                return new TagLookup("support_items").apply(value);
            case 6:
                return new TagLookup("support_social").apply(value);
            case 7:
                return (ItemPayload) value;
            case 8:
                return ((ItemPayload) value).link;
            default:
                throw new IllegalStateException("SupportMappers kind " + kind);
        }
    }
}

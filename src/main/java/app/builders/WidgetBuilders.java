/*
 * Finds an accounts screen view inside a host by a fixed tag, choosing the tag from the kind given
 * at construction.
 */
package app.builders;

import app.widgets.TagLookup;

import io.reactivex.rxjava3.functions.Function;

/**
 * Accounts screen views in the host: 22 the title, 23 the account list.
 */
public final class WidgetBuilders implements Function<Object, Object> {
    public final int kind;

    public WidgetBuilders(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object host) {
        // Kind is checked only on apply, so any value other than 22 or 23 throws
        // IllegalStateException when the lookup runs.
        switch (kind) {
            case 22:
                return new TagLookup("accounts_title").apply(host);
            case 23:
                return new TagLookup("accounts_list").apply(host);
            default:
                throw new IllegalStateException("WidgetBuilders kind " + kind);
        }
    }
}

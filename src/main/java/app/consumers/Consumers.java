/*
 * Kind 12 casts the accepted view to SupportHost and opens the stored argument on it as an
 * ItemPayload; the kind is fixed when the object is built.
 */
package app.consumers;

import app.payloads.ItemPayload;
import app.support.SupportHost;

import java.util.function.Consumer;

/**
 * Kind 12: the attached support view opens the item.
 */
public final class Consumers implements Consumer<Object> {
    public final Object argument;
    public final int kind;

    /**
     * For kind 12 the argument must be an ItemPayload, or accept fails with a ClassCastException.
     */
    public Consumers(Object argument, int kind) {
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void accept(Object view) {
        switch (kind) {
            case 12:
                ((SupportHost) view).openItem((ItemPayload) argument);
                break;
            // Any other kind throws on accept, not at construction.
            default:
                throw new IllegalStateException("Consumers kind " + kind);
        }
    }
}

/*
 * Supplies a toast's text. Only kind 3 is handled, returning the stored text; get on any other
 * kind throws IllegalStateException.
 */
package app.toast;

import java.util.function.Supplier;

/**
 * Kind 3: a toast message of fixed text.
 */
public final class MessageFactories implements Supplier<CharSequence> {
    public final String text;
    public final int kind;

    public MessageFactories(String text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public CharSequence get() {
        switch (kind) {
            case 3:
                return text;
            default:
                throw new IllegalStateException("MessageFactories kind " + kind);
        }
    }
}

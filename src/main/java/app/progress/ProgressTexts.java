/*
 * Supplies a progress text by kind: kind 1 reads the please-wait text from ScreenStrings on every
 * get call.
 */
package app.progress;

import app.presentation.base.ScreenStrings;

import java.util.function.Supplier;

/**
 * Kind 1: the "please wait" progress text.
 */
public final class ProgressTexts implements Supplier<CharSequence> {
    public final ScreenStrings strings;
    public final int kind;

    public ProgressTexts(ScreenStrings strings, int kind) {
        this.strings = strings;
        this.kind = kind;
    }

    @Override
    public CharSequence get() {
        switch (kind) {
            case 1:
                return strings.pleaseWait();
            default:
                // A bad kind fails here at get, not at construction; for example, kind 2
                // constructs fine but throws on get.
                throw new IllegalStateException("ProgressTexts kind " + kind);
        }
    }
}

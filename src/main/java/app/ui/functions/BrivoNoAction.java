package app.ui.functions;

import app.strings.StringProvider;

import java.util.function.Supplier;

/** A progress text of the app's texts (kind 2: saving). */
public class BrivoNoAction implements Supplier<String> {
    public final StringProvider texts;
    public final int kind;

    public BrivoNoAction(StringProvider texts, int kind) {
        this.texts = texts;
        this.kind = kind;
    }

    @Override
    public String get() {
        return texts.savingText();
    }
}

package app.widgets;

import java.util.function.Supplier;

/**
 * A progress overlay: text holds what it says while shown, null once hidden.
 */
public final class ProgressWidget {
    public final Property text = new Property();

    public void show(Supplier<CharSequence> text) {
        this.text.post(text.get());
    }

    public void hide() {
        text.post(null);
    }
}

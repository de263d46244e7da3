package app.widgets;

import java.util.function.Supplier;

/**
 * A short message shown for a while: message holds its text, duration the milliseconds, replace
 * whether it takes the place of one still shown.
 */
public final class ToastWidget {
    public final Property message = new Property();
    public long duration;
    public boolean replace;

    public void show(Supplier<CharSequence> text, boolean replace, long duration) {
        this.replace = replace;
        this.duration = duration;
        message.post(text.get());
    }
}

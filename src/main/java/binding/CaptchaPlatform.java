package binding;

import app.binding.ImageTextProperty;
import app.binding.ViewModel;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;

/** An avatar: its text (the contact's initials) and the icon shown without one. */
public class CaptchaPlatform extends ImageTextProperty {
    public final AtomicReference<Object> placeholder = new AtomicReference<>();

    public CaptchaPlatform(ViewModel owner, Function factory) {
        super(owner, factory);
    }
}

package app.callbacks;

import android.view.View;

import app.screen.ActionHolder2;

import java.util.function.Function;

/**
 * View events of the Stripe Connect, subscription, time check and set-time screens, and (under
 * the names those screens import) of the done, recipient search, schedule confirm, money transfer,
 * item chooser, profile list, amount entry, info form, tier ladder, driver home, top-up amount and
 * profile edit screens.
 * Kinds that name a view find it under the screen's root by its tag.
 */
public class ScreenFactory implements Function<Object, Object>, io.reactivex.rxjava3.functions.BiFunction<Object, Object, Object> {
    public final int kind;

    public ScreenFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object in) {
        switch (kind) {
            default:
                return ((View) in).findViewWithTag(tag());
        }
    }

    /** The screen's view event: what the user did and its value. */
    @Override
    public Object apply(Object type, Object value) {
        return new ActionHolder2(type, value);
    }

    /** The tag of the view this kind finds. */
    public String tag() {
        switch (kind) {
            default:
                return null;
        }
    }
}

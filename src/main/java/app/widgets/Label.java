/*
 * Shows a widget's value as text; the view must be a TextView and each value a CharSequence or
 * null.
 */
package app.widgets;

import android.view.View;
import android.widget.TextView;

import io.reactivex.rxjava3.functions.Function;

/**
 * A text on screen.
 */
public class Label extends Widget {
    public Label(ScreenModel owner, Function<Object, Object> builder) {
        super(owner, builder);
    }

    @Override
    protected void render(View view) {
        value.bind(text -> ((TextView) view).setText((CharSequence) text));
    }
}

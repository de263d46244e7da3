package binding;

import android.view.View;
import android.widget.TextView;

import app.binding.ButtonProperty;
import app.binding.ViewModel;

import java.util.function.Function;

/**
 * A button of the screen (back, call, message, cancel). A text value is its label; an icon value
 * (a DrawableIcon) leaves the label the screen gave it.
 */
public class CaptchaListener extends ButtonProperty {
    public CaptchaListener(ViewModel owner, Function factory) {
        super(owner, factory);
    }

    @Override
    protected void render(View view) {
        if (view instanceof TextView) {
            value.bind(label -> {
                if (label instanceof CharSequence) {
                    ((TextView) view).setText((CharSequence) label);
                }
            });
        }
        view.setOnClickListener(clicked -> events.onNext(Boolean.TRUE));
    }
}

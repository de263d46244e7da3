package app.binding;

import android.view.View;
import android.widget.CompoundButton;

import java.util.function.Function;

/**
 * A button (or switch) with loading and enabled states. On a CompoundButton the value is the checked
 * state and the user's toggles go out on changes.
 */
public class StatefulButton extends ClickableProperty {
    private boolean rendering;

    public StatefulButton(ViewModel owner, Function factory) {
        super(owner, factory);
    }

    @Override
    protected void render(View view) {
        if (view instanceof CompoundButton) {
            CompoundButton button = (CompoundButton) view;
            value.bind(checked -> {
                rendering = true;
                button.setChecked(Boolean.TRUE.equals(checked));
                rendering = false;
            });
            button.setOnCheckedChangeListener((b, checked) -> {
                if (!rendering) {
                    changes.onNext(checked);
                }
            });
            return;
        }
        super.render(view);
    }
}

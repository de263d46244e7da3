package app.settings.field;

import android.view.View;
import android.widget.TextView;

import java.util.function.Function;
import java.util.function.Supplier;

import widgets.ViewModel;

/** A settings screen's progress: shown with its text while the screen works, then hidden. */
public class ProgressField extends ToggleField {
    public ProgressField(ViewModel owner, Function finder) {
        super(owner, finder);
        visible = false;
    }

    public void show(Supplier text) {
        value = text.get();
        setVisible(true);
    }

    public void hide() {
        setVisible(false);
    }

    @Override
    protected void show(View view) {
        if (view instanceof TextView) {
            super.show(view);
        }
    }
}

package app.ui.widgets;

import android.widget.Button;

import app.ui.ViewBinder;

import java.util.function.Consumer;

/** A button of a screen; a tap hands the screen's binder to the click handler. */
public final class ButtonWidget {
    public final Button view;
    private final ViewBinder binder;

    public ButtonWidget(Button view, ViewBinder binder) {
        this.view = view;
        this.binder = binder;
    }

    public void setOnClick(Consumer onClick) {
        view.setOnClickListener(clicked -> onClick.accept(binder));
    }

    public void setEnabled(boolean enabled) {
        view.setEnabled(enabled);
    }
}

package app.ui.widgets;

import android.widget.TextView;

/**
 * A text line of a screen.
 */
public final class TextWidget {
    public final TextView view;

    public TextWidget(TextView view) {
        this.view = view;
    }

    public void setValue(String text) {
        view.setText(text);
    }
}

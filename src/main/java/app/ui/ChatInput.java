package app.ui;

import android.app.Activity;
import android.widget.EditText;

import widgets.ViewWidget;

/** The chat screen's text input: what the user typed, cleared once it is sent. */
public final class ChatInput extends ViewWidget {
    public ChatInput(Activity activity, int id) {
        super(activity, id);
    }

    public String getText() {
        return ((EditText) widgetView).getText().toString();
    }

    public void clear() {
        ((EditText) widgetView).setText("");
    }
}

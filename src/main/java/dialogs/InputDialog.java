package dialogs;

import android.app.Activity;
import android.text.InputFilter;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import dialogactions.DialogButtonHandler;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * A dialog with one text input: title, message, hint, a length cap and a pattern the text must
 * match; its buttons' handlers turn the typed text into the screen's event (textToEvent).
 */
public class InputDialog {
    public final Function textToEvent;
    public final String title;
    public String message;
    public String hint;
    public int maxLength;
    public String pattern;
    public final List<DialogButtonHandler> handlers = new ArrayList<>();
    public final List<String> buttonTexts = new ArrayList<>();
    public PublishSubject<Object> results;
    public EditText input;

    public InputDialog(Function textToEvent, String title) {
        this.textToEvent = textToEvent;
        this.title = title;
    }

    public void show(Activity activity, PublishSubject<Object> results) {
        this.results = results;
        input = new EditText(activity);
        input.setHint(hint);
        if (maxLength > 0) {
            input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setView(input);
        if (!handlers.isEmpty()) {
            builder.setPositiveButton(buttonTexts.get(0), (dialog, which) -> handlers.get(0).handle(this, input.getText().toString()));
        }
        builder.show();
    }

    /** Whether the text matches the pattern (any text without one). */
    public boolean accepts(String text) {
        return pattern == null || text.matches(pattern);
    }
}

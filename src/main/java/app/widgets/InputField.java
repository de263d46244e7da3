package app.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** A text input of a form screen. */
public class InputField extends AppCompatEditText {
    public InputField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

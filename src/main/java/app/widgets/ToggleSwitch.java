package app.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/** An on/off choice of a form screen. */
public class ToggleSwitch extends SwitchCompat {
    public ToggleSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package app.binding;

import android.view.View;
import android.widget.TimePicker;

import app.properties.Property;

import java.util.function.Function;

/** A time of day the user picks; each change goes out on changes as minutes past midnight. */
public class TimePickerProperty extends Property {
    public TimePickerProperty(ViewModel owner, Function factory) {
        super(owner, factory);
    }

    @Override
    protected void render(View view) {
        if (view instanceof TimePicker) {
            ((TimePicker) view).setOnTimeChangedListener((picker, hour, minute) -> changes.onNext(hour * 60 + minute));
        }
    }
}

package app.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import java.util.List;

/** A choice among a list of values. */
public class DropdownField extends AppCompatSpinner {
    public DropdownField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The values offered, shown by their text. */
    public void setValues(List<?> values) {
        setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, values));
    }

    public Object getSelected() {
        return getSelectedItem();
    }

    /** Selects the value, if it is offered. */
    public void select(Object value) {
        for (int i = 0; getAdapter() != null && i < getAdapter().getCount(); i++) {
            if (getAdapter().getItem(i).equals(value)) {
                setSelection(i);
                return;
            }
        }
    }
}

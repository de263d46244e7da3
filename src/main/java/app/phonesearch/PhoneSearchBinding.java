/*
 * Builds the search-by-phone views in code. The constructor creates each view, appends it to a
 * vertical LinearLayout root and keeps it wrapped in a ViewField. Views stack top to bottom in
 * creation order: back button, title, subtitle, type button, phone input, user icon and hint
 * label.
 */
package app.phonesearch;

import android.content.Context;
import android.text.InputType;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.widgets.ViewField;

/**
 * The views of the search-by-phone screen, built in code under one vertical root.
 */
public final class PhoneSearchBinding {
    public final LinearLayout root;
    public final ViewField backButton;
    public final ViewField title;
    public final ViewField subtitle;
    public final ViewField typeButton;
    public final ViewField phoneInput;
    public final ViewField userIcon;
    public final ViewField hintLabel;

    public PhoneSearchBinding(Context context) {
        // The root must exist before the first add call, because add appends to it.
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        backButton = add(new ImageView(context));
        title = add(new TextView(context));
        subtitle = add(new TextView(context));
        typeButton = add(new TextView(context));
        EditText input = new EditText(context);
        // The phone input type brings up a phone keypad for this field.
        input.setInputType(InputType.TYPE_CLASS_PHONE);
        phoneInput = add(input);
        userIcon = add(new ImageView(context));
        hintLabel = add(new TextView(context));
    }

    /**
     * Appends the view with default layout params, so the order of add calls sets the order on
     * screen.
     */
    private ViewField add(android.view.View view) {
        root.addView(view);
        return new ViewField(view);
    }
}

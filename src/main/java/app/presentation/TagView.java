/*
 * Wraps a TextView as a tag whose text colour follows its level and whose visibility switches
 * between shown and gone.
 */
package app.presentation;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import status.Level;

/** A coloured tag: its text coloured by its level. */
public class TagView {
    public final TextView view;
    public Level level;

    public TagView(TextView view) {
        this.view = view;
    }

    public void setLevel(Level level) {
        this.level = level;
        // ERROR gives red and SUCCESS gives green (0, 128, 0); any other level, null included,
        // gives grey.
        view.setTextColor(level == Level.ERROR ? Color.RED : level == Level.SUCCESS ? Color.rgb(0, 128, 0) : Color.GRAY);
    }

    public void setText(CharSequence text) {
        view.setText(text);
    }

    public void setVisible(boolean visible) {
        // GONE also frees the tag's space in the layout.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}

/*
 * Wraps a TextView as a title bar. The title becomes its text, and the icon is drawn at the start.
 */
package app.ui.widgets;

import android.widget.TextView;

import kb.DrawableIcon;

/** A screen's title bar: its navigation icon and title. */
public final class ToolbarWidget {
    public final TextView view;
    public Object icon;

    public ToolbarWidget(TextView view) {
        this.view = view;
    }

    public void setValue(Object icon) {
        this.icon = icon;
        // Every icon is stored, but only a DrawableIcon is drawn; any other value leaves the
        // current drawable unchanged.
        if (icon instanceof DrawableIcon) {
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(((DrawableIcon) icon).resId, 0, 0, 0);
        }
    }

    public void setTitle(String title) {
        view.setText(title);
    }
}

package app.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.function.Consumer;

import kb.DrawableIcon;

/**
 * One view of a screen's binding: its content (text or icon), visibility and click action.
 * Clicks go to the listener with the field's action.
 */
public final class ViewField {
    public final View view;
    public Object action;
    public Consumer<Object> clicks;

    public ViewField(View view) {
        this.view = view;
    }

    public void setContent(Object content) {
        if (content instanceof DrawableIcon && view instanceof ImageView) {
            ((ImageView) view).setImageResource(((DrawableIcon) content).resId);
        } else if (view instanceof TextView) {
            ((TextView) view).setText(content == null ? null : String.valueOf(content));
        }
    }

    public void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setAction(Object action) {
        this.action = action;
        view.setOnClickListener(v -> {
            if (clicks != null) {
                clicks.accept(action);
            }
        });
    }
}

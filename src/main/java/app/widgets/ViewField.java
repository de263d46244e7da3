package app.widgets;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.click.ViewAction;

import java.util.function.Consumer;

import kb.DrawableIcon;

/**
 * One view of a screen's binding: its content (text or icon), visibility, click action and input
 * type. Clicks go to the listener with the field's action.
 */
public final class ViewField {
    public final View view;
    public ViewAction action;
    public Consumer<ViewAction> clicks;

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

    public void setAction(ViewAction action) {
        this.action = action;
        view.setOnClickListener(v -> {
            if (clicks != null) {
                clicks.accept(action);
            }
        });
    }

    public void setInputType(int type) {
        ((EditText) view).setInputType(type);
    }

    /** A handler object set as the click action (e.g. a SharedHandler); clicks go to handlerClicks. */
    public Object handler;
    public Consumer<Object> handlerClicks;

    public void setAction(Object handler) {
        this.handler = handler;
        view.setOnClickListener(v -> {
            if (handlerClicks != null) {
                handlerClicks.accept(handler);
            }
        });
    }
}

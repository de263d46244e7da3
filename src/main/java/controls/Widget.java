package controls;

import android.view.View;
import android.widget.TextView;

import java.util.function.Function;

import widgets.ViewModel;

/**
 * A part of a screen model: a value and a visibility. bind() finds its Android view in the host
 * through the finder; from then on every change shows on that view.
 */
public abstract class Widget {
    public final ViewModel owner;
    public final Function finder;
    public Object value;
    public boolean visible = true;
    public String description;
    public View view;

    protected Widget(ViewModel owner, Function finder) {
        this.owner = owner;
        this.finder = finder;
        if (owner != null) {
            owner.widgets.add(this);
        }
    }

    public void setValue(Object value) {
        this.value = value;
        render();
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        render();
    }

    public void setDescription(String description) {
        this.description = description;
        render();
    }

    public void bind(Object host) {
        view = (View) finder.apply(host);
        // A text the view already shows stands until the model sets a value.
        if (value == null && view instanceof TextView && ((TextView) view).length() > 0) {
            value = ((TextView) view).getText().toString();
        }
        render();
    }

    protected final void render() {
        if (view == null) {
            return;
        }
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        view.setContentDescription(description);
        show(view);
    }

    /** Shows the value on the view: text views show it as text. */
    protected void show(View view) {
        if (view instanceof TextView && !(value instanceof graphics.Icon)) {
            ((TextView) view).setText(value == null ? null : String.valueOf(value));
        }
    }
}

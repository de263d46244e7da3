package properties;

import java.util.function.Function;

/** A tappable part of a screen's model: whether it takes taps (clickable) and whether it is enabled. */
public class ClickableProperty extends app.map.presenter.ValueProperty {
    public boolean clickable = true;
    public final Flag enabled = new Flag();

    public ClickableProperty(PropertyModel model, Function extractor) {
        super(model, extractor);
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
        show();
    }

    @Override
    protected void show() {
        super.show();
        if (widget != null) {
            // The clickable flag holds until an enabled state arrives; then that state decides.
            boolean takesTaps = enabled.value != null ? enabled.value : clickable;
            widget.setClickable(takesTaps);
            widget.setEnabled(takesTaps);
        }
    }

    /** The enabled state; null leaves the widget enabled. */
    public final class Flag {
        public Boolean value;

        public void set(Boolean value) {
            this.value = value;
            show();
        }
    }
}

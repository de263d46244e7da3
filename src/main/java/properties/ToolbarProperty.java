package properties;

import java.util.function.Function;

/** A screen's title bar: its title, its navigation icon (the value) and taps on that icon. */
public class ToolbarProperty extends ClickableProperty {
    public String title;

    public ToolbarProperty(PropertyModel model, Function extractor) {
        super(model, extractor);
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

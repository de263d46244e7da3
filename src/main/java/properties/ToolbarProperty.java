package properties;

import android.view.View;

/** A screen's title bar: its title, its navigation icon (the value) and taps on that icon (the host's toolbarView). */
public class ToolbarProperty extends ClickableProperty {
    public String title;

    /** A screen view with a title bar. */
    public interface Host {
        View toolbarView();
    }

    public ToolbarProperty(PropertyModel model) {
        super(model, view -> view instanceof Host ? ((Host) view).toolbarView() : null);
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

/*
 * Declares the info screen model's two buttons and two labels. Each one is bound to this model and
 * given the same view function.
 */
package info;

import java.util.function.Function;

import presentation.ViewModelBase;

import widgets.Button;
import widgets.Label;
import widgets.ViewModelOwner;

/** The info screen model. */
public class InfoViewModel extends ViewModelBase {
    /**
     * Shared by all four widgets; it returns null for any host it is given.
     */
    private static final Function NO_VIEW = host -> null;
    public final Button backButton = new Button(this, NO_VIEW);
    public final Label title = new Label(this, NO_VIEW);
    public final Label message = new Label(this, NO_VIEW);
    public final Button actionButton = new Button(this, NO_VIEW);

    public InfoViewModel(ViewModelOwner owner) {
        super(owner);
    }
}

/*
 * Screen model of the forgot-password screen, built for a presenter and holding its back button,
 * title, message and action button.
 */
package forgotpassword;

import java.util.function.Function;

import app.presentation.base.BasePresenter;
import app.widgets.ScreenModel;

import widgets.Button;
import widgets.Label;

/** The forgot-password screen model (the state of the presenter that shows it). */
public class ForgotPasswordViewModel extends ScreenModel {
    /**
     * Each widget gets this function, which returns null for any host it is given.
     */
    private static final Function NO_VIEW = host -> null;
    public final Button backButton = new Button(null, NO_VIEW);
    public final Label title = new Label(null, NO_VIEW);
    public final Label message = new Label(null, NO_VIEW);
    public final Button actionButton = new Button(null, NO_VIEW);

    public ForgotPasswordViewModel(BasePresenter presenter) {
        super(presenter);
    }
}

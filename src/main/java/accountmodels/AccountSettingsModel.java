/*
 * Builds the widgets of the account settings screen, each made with this model and a function that
 * finds its view in a host. Only the title resolves a view, and only from an AccountSettingsViews
 * host; every other widget uses NO_VIEW, which always yields null.
 */
package accountmodels;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;

import presentation.ViewModelBase;

import widgets.Button;
import widgets.InputField;
import widgets.Label;
import widgets.ViewModelOwner;

/** The account settings screen model. */
public class AccountSettingsModel extends ViewModelBase {
    /**
     * The shared view finder for widgets with no view; it returns null for any host.
     */
    private static final Function NO_VIEW = host -> null;
    public final Button backButton = new Button(this, NO_VIEW);
    public final Label title = new Label(this, host -> host instanceof app.account.model.AccountSettingsViews ? ((app.account.model.AccountSettingsViews) host).title : null);
    public final InputField nameField = new InputField(this, NO_VIEW);
    public final InputField secondNameField = new InputField(this, NO_VIEW);
    public final InputField passwordField = new InputField(this, NO_VIEW);
    public final InputField websiteField = new InputField(this, NO_VIEW);
    public final InputField phoneField = new InputField(this, NO_VIEW);
    public final Label footer = new Label(this, NO_VIEW);
    public final Label caption = new Label(this, NO_VIEW);
    public final Avatar avatar = new Avatar();

    public AccountSettingsModel(ViewModelOwner owner) {
        super(owner);
    }

    /** The avatar: its image. */
    public static final class Avatar {
        public final AtomicReference<Object> image = new AtomicReference<>();
    }
}

/*
 * Adds the profile edit's title, photo, photo button and two text inputs to a ProgressViewModel;
 * none of the fields is assigned here, so each starts null.
 */
package app.profileedit;

import app.binding.ButtonProperty;
import app.binding.ClickableProperty;
import app.binding.TextProperty;
import app.binding.ViewTag;
import app.properties.EditTextProperty;
import app.coordinator.BaseCoordinator;
import app.screens.ProgressViewModel;

/** Profile edit (type 15). */
public class ProfileEditViewModel extends ProgressViewModel {
    public TextProperty title;
    public ClickableProperty photo;
    public ButtonProperty photoButton;
    public EditTextProperty nameInput;
    public EditTextProperty licenseInput;

    /**
     * Hands the owning coordinator to ProgressViewModel unchanged.
     */
    public ProfileEditViewModel(BaseCoordinator owner) {
        super(owner);
    }
}

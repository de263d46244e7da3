/*
 * Holds the account settings screen's fields. Each field gets this model and a function that takes
 * the host, casts it to AccountSettingsViews and returns the view the field binds to. Four fields
 * are built here. The rest are public slots that stay null until assigned, and addTextField makes
 * TextParser fields for them.
 */
package app.account.model;

import app.settings.field.ActionField;
import app.settings.field.CheckField;
import app.settings.field.ChoiceField;
import app.settings.field.ContactsField;
import app.settings.field.ListField;
import app.settings.field.ProgressField;
import app.settings.field.RequestField;
import app.settings.field.TextParser;
import app.settings.field.ToggleField;
import app.settings.field.ViewModelHolder;

import java.util.function.Function;

import widgets.ViewModelOwner;

/**
 * The account settings model AccountSettingsPresenter fills: the header ViewFactory (case 5)
 * labels, and the fields the presenter creates in createModel; the navigation and save buttons,
 * the dialogs and the progress are its own.
 */
public class AccountSettingsModel extends accountmodels.AccountSettingsModel implements ViewModelHolder {
    /**
     * Each finder casts its host, so a host that is not an AccountSettingsViews throws
     * ClassCastException when the finder runs.
     */
    public final ActionField navigationButton = new ActionField(this, host -> ((AccountSettingsViews) host).navigation);
    public final ActionField saveButton = new ActionField(this, host -> ((AccountSettingsViews) host).save);
    /**
     * Dialogs bind to the root layout rather than to a view of their own.
     */
    public final RequestField dialogs = new RequestField(this, host -> ((AccountSettingsViews) host).root);
    public final ProgressField progress = new ProgressField(this, host -> ((AccountSettingsViews) host).progress);
    public TextParser licenseField;
    public CheckField headerField;
    public ChoiceField avatarField;
    public ActionField avatarButton;
    public ActionField regionField;
    public ListField regionLabelField;
    public TextParser nationalNumberField;
    public TextParser nameField;
    public TextParser emailField;
    public ActionField emergencyRegionField;
    public ListField emergencyRegionLabelField;
    public TextParser emergencyNationalNumberField;
    public ToggleField emergencyContactField;
    public ActionField deleteAccountButton;
    public ActionField logoutButton;
    public ContactsField imagePicker;

    public AccountSettingsModel(ViewModelOwner owner) {
        super(owner);
    }

    /**
     * Returns a new field without storing it, so the caller must assign it to a slot. For example,
     * a finder of ActionParser(27) binds the field to the name EditText.
     */
    public TextParser addTextField(Function finder) {
        return new TextParser(this, finder);
    }
}

/*
 * Drives an account settings screen: it builds the form's fields, turns user input into a stream
 * of account actions, and renders incoming account states onto those fields and dialogs.
 * createModel fills an AccountSettingsModel, and createActions and both state handlers then read
 * its fields through this.model, so the model must be built before they run. handleIntent is the
 * entry point for states. It handles CUSTOM contact intents itself, rewrites the email and phone
 * enable states, and passes every other state to renderState. The canEnableContacts flag links
 * these paths: a CUSTOM intent sets it, and the enable states read it.
 */
package app.account;

import app.account.action.AccountAction;
import app.account.model.AccountSettingsModel;
import app.account.model.SettingsActionFactory;
import app.account.model.SettingsListener;
import app.account.state.AccountState;
import app.account.state.AccountStateType;
import app.account.state.PhoneState;
import app.account.state.RegionState;
import app.actions.ActionParser;
import app.actions.DialogAction;
import app.contact.ContactIntent;
import app.contact.ContactIntentType;
import app.core.ActionBinder;
import app.dialogs.builder.DialogBuilder;
import app.format.PhoneFormatter;
import app.image.ImageFormat;
import app.image.event.ImageEvent;
import app.image.util.ImageUtils;
import app.license.LicenseAction;
import app.location.LocationResult;
import app.map.presenter.InputPresenter;
import app.map.presenter.ServicePresenter;
import app.mvi.Intent;
import app.mvi.PresenterContext;
import app.payment.PhoneNumber;
import app.payment.PhoneType;
import app.payment2.ActionSupplier;
import app.rx.RxFunction;
import app.settings.ContactMode;
import app.settings.ContactsListener;
import app.settings.SettingsPresenter;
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
import app.strings.StringProvider;
import app.ui.actions.ActionSource;
import app.ui.callbacks.ActionCallback;
import app.ui.dialog.MessageDialog;
import app.ui.functions.BrivoNoAction;
import app.url.ErrorDialogs;
import app.url.LocalizedText;
import app.url.TextType;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * Overrides the SettingsPresenter hooks for building the model and the action stream, and adds a
 * renderer for AccountState values.
 */
public final class AccountSettingsPresenter extends SettingsPresenter {
	/**
	 * Stays false until a CUSTOM intent with contact ordinal 1 sets it, so any request to enable
	 * email or phone editing before that is turned into a disable.
	 */
	public boolean canEnableContacts;
	
	@Override
	public final Observable createActions() {
		// Every bind below collects into this binder until build() at the end of the first group,
		// so its order only sets where each source joins the merged stream.
		ActionBinder binder = new ActionBinder(this, new ActionSource(1));
		AccountSettingsModel model = (AccountSettingsModel) this.model;
		
		binder.bind(model.navigationButton, AccountAction.EXIT);
		binder.bind(model.saveButton, AccountAction.SAVE);
		
		// profile
		ChoiceField avatarField = model.avatarField;
		AccountAction editAvatar = AccountAction.EDIT_AVATAR;
		// The avatar field and the avatar button emit the same EDIT_AVATAR action, so tapping
		// either one starts the same edit.
		binder.bind(avatarField, editAvatar);
		binder.bind(model.avatarButton, editAvatar);
		
		binder.bindValue(model.nameField, AccountAction.NAME_CHANGED, new SettingsListener(this, 3));
		// Besides the value binding above, the raw text changes of the name field are filtered and
		// mapped, and the result is added as a second source into the same binder output; the
		// phone, email and emergency phone fields below repeat this pattern.
		PublishSubject nameChanges = model.nameField.textChanges;
		ObservableFilter nameFilter = new ObservableFilter<>(nameChanges, new RxFunction(17));
		binder.add(new ObservableMap<>(nameFilter, new RxFunction(18)));
		
		binder.bind(model.regionField, AccountAction.SELECT_REGION);
		
		binder.bindValue(model.nationalNumberField, AccountAction.NATIONAL_NUMBER_CHANGED, new SettingsListener(this, 0));
		PublishSubject numberChanges = model.nationalNumberField.textChanges;
		ObservableFilter numberFilter = new ObservableFilter<>(numberChanges, new RxFunction(19));
		binder.add(new ObservableMap<>(numberFilter, new RxFunction(20)));
		
		binder.bindValue(model.emailField, AccountAction.EMAIL_CHANGED, new SettingsListener(this, 1));
		PublishSubject emailChanges = model.emailField.textChanges;
		ObservableFilter emailFilter = new ObservableFilter<>(emailChanges, new RxFunction(21));
		binder.add(new ObservableMap<>(emailFilter, new RxFunction(22)));
		
		binder.bind(model.emergencyRegionField, AccountAction.SELECT_EMERGENCY_REGION);
		
		binder.bindValue(model.emergencyNationalNumberField, AccountAction.EMERGENCY_NATIONAL_NUMBER_CHANGED, new SettingsListener(this, 2));
		PublishSubject emergencyNumberChanges = model.emergencyNationalNumberField.textChanges;
		ObservableFilter emergencyNumberFilter = new ObservableFilter<>(emergencyNumberChanges, new RxFunction(23));
		binder.add(new ObservableMap<>(emergencyNumberFilter, new RxFunction(24)));
		
		binder.bind(model.deleteAccountButton, AccountAction.DELETE_ACCOUNT);
		binder.bind(model.logoutButton, AccountAction.LOGOUT_REQUESTED);
		
		// Results from the image picker become SET_IMAGE actions, with the factory building the
		// payload from each result.
		binder.bindObservable(model.imagePicker.results, AccountAction.SET_IMAGE, new SettingsActionFactory(9));
		// Button presses in dialogs shown by renderState come back through this stream, so they
		// reach the same consumer as field actions.
		binder.add(model.dialogs.actions);
		
		Observable settingsActions = binder.build();
		
		// License actions use their own binder with a separate action source and are only joined
		// with the settings actions at the return.
		ActionBinder licenseBinder = new ActionBinder(this, new ActionSource(15));
		licenseBinder.bindValue(model.licenseField, LicenseAction.LICENSE_CHANGED, new SettingsListener(this, 4));
		
		// Observable.merge interleaves both streams in emission order and completes only after
		// both have completed.
		return Observable.merge(settingsActions, licenseBinder.build());
	}
	
	@Override
	public final ViewModelHolder createModel() {
		// Each field constructor below takes this model as its owner, so every field must be
		// created after it.
		AccountSettingsModel m = new AccountSettingsModel(this);
		
		// The chained assignment stores the field on the model and keeps a local handle, which the
		// code uses below to make the field inactive.
		TextParser licenseField = m.licenseField = m.addTextField(new ActionParser(23));
		
		SettingsActionFactory af6 = new SettingsActionFactory(6);
		CheckField headerField = m.headerField = new CheckField(m, af6);
		
		SettingsActionFactory af7 = new SettingsActionFactory(7);
		m.avatarField = new ChoiceField(m, af7);
		
		SettingsActionFactory af8 = new SettingsActionFactory(8);
		m.avatarButton = new ActionField(m, af8);
		
		ActionParser ap24 = new ActionParser(24);
		m.regionField = new ActionField(m, ap24);
		
		ActionParser ap25 = new ActionParser(25);
		m.regionLabelField = new ListField(m, ap25);
		
		m.nationalNumberField = m.addTextField(new ActionParser(26));
		m.nameField = m.addTextField(new ActionParser(27));
		m.emailField = m.addTextField(new ActionParser(28));
		
		ActionParser ap29 = new ActionParser(29);
		m.emergencyRegionField = new ActionField(m, ap29);
		
		SettingsActionFactory af0 = new SettingsActionFactory(0);
		m.emergencyRegionLabelField = new ListField(m, af0);
		
		m.emergencyNationalNumberField = m.addTextField(new SettingsActionFactory(1));
		
		SettingsActionFactory af2 = new SettingsActionFactory(2);
		m.emergencyContactField = new ToggleField(m, af2);
		
		SettingsActionFactory af3 = new SettingsActionFactory(3);
		m.deleteAccountButton = new ActionField(m, af3);
		
		SettingsActionFactory af4 = new SettingsActionFactory(4);
		m.logoutButton = new ActionField(m, af4);
		
		SettingsActionFactory af5 = new SettingsActionFactory(5);
		m.imagePicker = new ContactsField(m, af5);
		
		// The header and the license field start inactive; renderState case 2 later drives the
		// header's visibility, and a CUSTOM intent with contact ordinal 0 drives the license
		// field's visibility.
		headerField.setActive(false);
		licenseField.setActive(false);
		
		return m;
	}
	
	@Override
	public final void handleIntent(Intent intent) {
		// The intent must be an AccountState, otherwise the cast throws a ClassCastException; the
		// state's type chooses the branch and its data holds the payload for that type.
		AccountState state = (AccountState) intent;
		Enum type = state.type;
		Object data = state.data;
		
		if (type == AccountStateType.CUSTOM) {
			// For CUSTOM states the data is a ContactIntent, and the ordinal of its own type picks
			// the license or contact operation.
			Intent contactIntent = (ContactIntent) data;
			int ordinal = ((ContactIntentType) contactIntent.type).ordinal();
			ViewModelHolder model = this.model;
			Object value = contactIntent.data;
			
			if (ordinal == 0) {
				ToggleField licenseField = ((AccountSettingsModel) model).licenseField;
				Boolean visible = (Boolean) value;
				// Shows or hides the license field from the Boolean payload.
				licenseField.visibility.accept(visible);
			}
			else if (ordinal == 1) {
				// Stores the permission that the enable branches below combine with each request.
				canEnableContacts = (Boolean) value;
			}
			else if (ordinal == 2) {
				((AccountSettingsModel) model).licenseField.setText((String) value);
			}
			else if (ordinal == 3) {
				((AccountSettingsModel) model).licenseField.setError(stringProvider.secondary().licenseFieldError());
			}
			else if (ordinal == 4) {
				StringProvider strings = this.stringProvider;
				RequestField dialogs = ((AccountSettingsModel) model).dialogs;
				ActionSupplier dismiss = new ActionSupplier(9);
				String buttonText = strings.primary().errorDismissLabel();
				ActionCallback callback = new ActionCallback(dismiss, new LocalizedText(buttonText, TextType.PRIMARY));
				// Shows an error dialog with no title, the custom message from the secondary
				// strings and a single dismiss button; the dialog's actions return through
				// model.dialogs.actions.
				ErrorDialogs.show(null, strings.secondary().customErrorMessage(), callback, dialogs);
			}
		}
		else {
			int ordinal = ((AccountStateType) type).ordinal();
			AccountState next;
			
			// phone and email fields can only be enabled while contact editing is allowed
			if (ordinal == 7) {
				boolean enabled = (Boolean) data;
				// The requested value is ANDed with the stored flag; for example, a request of
				// true while canEnableContacts is false renders SET_EMAIL_ENABLED with false.
				next = new AccountState(AccountStateType.SET_EMAIL_ENABLED, enabled && canEnableContacts);
			}
			else if (ordinal == 8) {
				boolean enabled = (Boolean) data;
				// The same gate applies to the phone enable state, which renderState applies to
				// both the number field and the region field.
				next = new AccountState(AccountStateType.SET_PHONE_ENABLED, enabled && canEnableContacts);
			}
			else {
				// Any other type is rendered unchanged, and the return skips the second
				// renderState call below.
				renderState(state);
				return;
			}
			renderState(next);
		}
	}
	
	/**
	 * Switches on the state type's ordinal. Most cases apply their change and return. Cases 0, 9,
	 * 13, 16 and 26 only choose a field and a Boolean and break out, so that the single visibility
	 * update after the switch applies them.
	 */
	public final void renderState(AccountState state) {
		int ordinal = ((AccountStateType) state.type).ordinal();
		TextType primary = TextType.PRIMARY;
		StringProvider strings = this.stringProvider;
		ViewModelHolder model = this.model;
		Object data = state.data;
		ToggleField field;
		Boolean visible;
		
		switch (ordinal) {
			case 0: {
				field = ((AccountSettingsModel) model).navigationButton;
				visible = (Boolean) data;
				break;
			}
			case 1: {
				AccountSettingsModel settingsModel = (AccountSettingsModel) model;
				Boolean closable = (Boolean) data;
				// A true payload shows the cross icon with the close description; false shows the
				// left arrow with the back description.
				String iconName = closable.booleanValue() ? "CROSS" : "ARROW_LEFT";
				settingsModel.navigationButton.setValue(this.icons.get(iconName));
				settingsModel.navigationButton.setContentDescription(closable.booleanValue() ? strings.primary().closeDescription() : strings.primary().backDescription());
				return;
			}
			case 2: {
				AccountSettingsModel settingsModel = (AccountSettingsModel) model;
				Boolean headerVisible = (Boolean) data;
				settingsModel.headerField.visibility.accept(headerVisible);
				// The header text is set again each time its visibility changes.
				settingsModel.headerField.setValue(strings.primary().headerText());
				return;
			}
			case 3: {
				RegionState profile = (RegionState) data;
				AccountSettingsModel settingsModel = (AccountSettingsModel) model;
				settingsModel.nameField.setText(profile.name);
				// Loading a profile clears any earlier validation errors on the name and email
				// fields.
				settingsModel.nameField.setError(null);
				settingsModel.emailField.setText(profile.email);
				settingsModel.emailField.setError(null);
				ImageFormat avatar = profile.avatar;
				settingsModel.avatarField.setValue(avatar);
				
				// With no avatar the button offers to add one; otherwise it offers to change it.
				if (avatar == null) {
					settingsModel.avatarButton.setValue(strings.primary().addAvatarText());
					return;
				}
				settingsModel.avatarButton.setValue(strings.primary().changeAvatarText());
				return;
			}
			case 4: {
				PhoneState error = (PhoneState) data;
				int errorOrdinal = error.type.ordinal();
				PhoneNumber number = error.number;
				PhoneType errorType = error.type;
				InputPresenter target;
				
				// The ordinal of the phone error type picks the target: the number, email or name
				// field gets an inline error, the listed group is shown in a dialog instead, and
				// any other ordinal, 0 included, is ignored with no output.
				switch (errorOrdinal) {
					case 1:
					case 3:
					case 12:
						target = ((AccountSettingsModel) model).nationalNumberField;
						break;
					case 2:
					case 6:
					case 7:
					case 8:
					case 9:
					case 10:
					case 11:
					case 14:
					case 15:
					case 16:
					case 17:
					case 19: {
						ActionSupplier dismiss = new ActionSupplier(9);
						String buttonText = strings.primary().dismissLabel();
						ActionCallback callback = new ActionCallback(dismiss, new LocalizedText(buttonText, primary));
						// The dialog message comes from the same formatter call that builds the
						// inline errors below, so each error text stays the same whether it is
						// shown in a dialog or under a field.
						String message = PhoneFormatter.format(strings.primary(), errorType, number);
						MessageDialog dialog = new MessageDialog(null, message, callback);
						((AccountSettingsModel) model).dialogs.showDialog(dialog);
						return;
					}
					case 4:
					case 5:
					case 13:
						target = ((AccountSettingsModel) model).emailField;
						break;
					case 18:
						target = ((AccountSettingsModel) model).nameField;
						break;
					default:
						return;
				}
				
				target.setError(PhoneFormatter.format(strings.primary(), errorType, number));
				return;
			}
			case 5: {
				StringProvider texts = strings.primary();
				ServicePresenter dialogs = ((AccountSettingsModel) model).dialogs;
				DialogBuilder builder = new DialogBuilder(4);
				// A discard confirmation with a cancel button and one confirm button; the confirm
				// press returns as the dialog action built with 8.
				builder.setCancelButton(new ActionSupplier(9), texts.cancelLabel());
				builder.title = texts.discardTitle();
				builder.message = texts.discardMessage();
				builder.addButton(new DialogAction(8), texts.discardConfirm());
				dialogs.showDialog(builder.build());
				return;
			}
			case 6: {
				StringProvider texts = strings.primary();
				ActionSupplier dismiss = new ActionSupplier(9);
				String buttonText = strings.primary().dismissLabel();
				ActionCallback callback = new ActionCallback(dismiss, new LocalizedText(buttonText, primary));
				String title = texts.infoTitle();
				String message = texts.infoMessage();
				// An information dialog with a title, a message and one dismiss button.
				MessageDialog dialog = new MessageDialog(title, message, callback);
				((AccountSettingsModel) model).dialogs.showDialog(dialog);
				return;
			}
			case 7: {
				ToggleField emailField = ((AccountSettingsModel) model).emailField;
				Boolean enabled = (Boolean) data;
				emailField.enabled.accept(enabled);
				return;
			}
			case 8: {
				Boolean enabled = (Boolean) data;
				AccountSettingsModel settingsModel = (AccountSettingsModel) model;
				settingsModel.nationalNumberField.enabled.accept(enabled);
				// Phone enabling covers both the number and its region selector, so the two are
				// turned on or off together.
				settingsModel.regionField.enabled.accept(enabled);
				return;
			}
			case 9: {
				field = ((AccountSettingsModel) model).emailField;
				visible = (Boolean) data;
				break;
			}
			case 10: {
				InputPresenter emailInput = ((AccountSettingsModel) model).emailField;
				// Requests focus on the email input.
				emailInput.focus.accept(Boolean.TRUE);
				return;
			}
			case 11: {
				LocationResult region = (LocationResult) data;
				AccountSettingsModel settingsModel = (AccountSettingsModel) model;
				// A null region clears both the display name and the label instead of failing.
				settingsModel.regionField.setValue(region != null ? region.displayName() : null);
				settingsModel.regionLabelField.setValue(region != null ? region.label : null);
				return;
			}
			case 12: {
				AccountSettingsModel settingsModel = (AccountSettingsModel) model;
				settingsModel.nationalNumberField.setText((String) data);
				// Setting a new number clears any earlier error on that field.
				settingsModel.nationalNumberField.setError(null);
				return;
			}
			case 13: {
				visible = (Boolean) data;
				AccountSettingsModel settingsModel = (AccountSettingsModel) model;
				settingsModel.regionField.visibility.accept(visible);
				// The region field's visibility is set here, and the number field's visibility is
				// applied after the switch, so both get the same value.
				field = settingsModel.nationalNumberField;
				break;
			}
			case 14: {
				LocationResult region = (LocationResult) data;
				AccountSettingsModel settingsModel = (AccountSettingsModel) model;
				settingsModel.emergencyRegionField.setValue(region != null ? region.displayName() : null);
				settingsModel.emergencyRegionLabelField.setValue(region != null ? region.label : null);
				return;
			}
			case 15: {
				AccountSettingsModel settingsModel = (AccountSettingsModel) model;
				settingsModel.emergencyNationalNumberField.setText((String) data);
				settingsModel.emergencyNationalNumberField.setError(null);
				return;
			}
			case 16: {
				visible = (Boolean) data;
				AccountSettingsModel settingsModel = (AccountSettingsModel) model;
				settingsModel.emergencyRegionField.visibility.accept(visible);
				settingsModel.emergencyNationalNumberField.visibility.accept(visible);
				// The emergency region and number are shown or hidden here, and the emergency
				// contact toggle follows after the switch.
				field = settingsModel.emergencyContactField;
				break;
			}
			// Cases 17 to 20 show fixed inline validation errors; both phone fields use the same
			// phone error text.
			case 17:
				((AccountSettingsModel) model).nameField.setError(strings.primary().nameError());
				return;
			case 18:
				((AccountSettingsModel) model).nationalNumberField.setError(strings.primary().phoneError());
				return;
			case 19:
				((AccountSettingsModel) model).emailField.setError(strings.primary().emailError());
				return;
			case 20:
				((AccountSettingsModel) model).emergencyNationalNumberField.setError(strings.primary().phoneError());
				return;
			case 21: {
				StringProvider texts = strings.primary();
				DialogBuilder builder = new DialogBuilder(4);
				builder.title = texts.deleteTitle();
				builder.message = texts.deleteMessage();
				// Delete confirmation: the confirm press comes back as the dialog action built
				// with 11, and cancel uses the shared cancel supplier.
				builder.addButton(new DialogAction(11), texts.deleteConfirm());
				builder.setCancelButton(new ActionSupplier(9), texts.deleteCancel());
				((AccountSettingsModel) model).dialogs.showDialog(builder.build());
				return;
			}
			case 22: {
				boolean alternative = (Boolean) data;
				StringProvider texts = strings.primary();
				DialogBuilder builder = new DialogBuilder(4);
				// A true payload switches the confirm label and, further down, adds an extra
				// secondary button; false keeps the two standard buttons and cancel.
				builder.addButton(new DialogAction(10), alternative ? texts.signOutConfirmAlt() : texts.signOutConfirm());
				builder.addButton(new DialogAction(12), texts.signOutSecondary());
				builder.setCancelButton(new ActionSupplier(9), texts.cancelLabel());
				if (alternative) {
					builder.addSecondaryButton(new DialogAction(13), texts.signOutExtra());
				}
				((AccountSettingsModel) model).dialogs.showDialog(builder.build());
				return;
			}
			case 23: {
				ContactsField picker = ((AccountSettingsModel) model).imagePicker;
				ContactMode mode = (ContactMode) data;
				ContactsListener listener = picker.listener;
				
				// keep the mode until a listener is attached
				if (listener != null) {
					listener.onModeSelected(mode);
					picker.pendingMode = null;
					return;
				}
				// With no listener yet, the mode is parked on the picker, and a later state that
				// finds a listener passes its own mode and clears the parked one.
				picker.pendingMode = mode;
				return;
			}
			case 24: {
				ContactMode mode = (ContactMode) data;
				StringProvider texts = strings.primary();
				// Mode ordinal 0 selects the first-time access message; every other mode gets the
				// general message.
				String message = mode.ordinal() != 0 ? texts.imageAccessMessage() : texts.imageAccessMessageFirst();
				DialogBuilder builder = new DialogBuilder(4);
				builder.title = texts.imageAccessTitle();
				builder.message = message;
				// The confirm label comes from environment() rather than the string provider.
				builder.addButton(new DialogAction(9), environment().actionText());
				builder.setCancelButton(new ActionSupplier(9), texts.cancelLabel());
				((AccountSettingsModel) model).dialogs.showDialog(builder.build());
				return;
			}
			case 25: {
				ImageEvent error = (ImageEvent) data;
				StringProvider texts = strings.primary();
				RequestField dialogs = ((AccountSettingsModel) model).dialogs;
				ActionSupplier dismiss = new ActionSupplier(9);
				String buttonText = texts.errorDismissLabel();
				ActionCallback callback = new ActionCallback(dismiss, new LocalizedText(buttonText, primary));
				// Both the title and the message are derived from the image event, the primary
				// strings and the environment.
				ErrorDialogs.show(ImageUtils.errorTitle(error, texts, environment()), ImageUtils.errorMessage(error, texts, environment()), callback, dialogs);
				return;
			}
			case 26: {
				visible = (Boolean) data;
				field = ((AccountSettingsModel) model).deleteAccountButton;
				break;
			}
			case 27: {
				boolean loading = (Boolean) data;
				AccountSettingsModel settingsModel = (AccountSettingsModel) model;
				
				// True shows the progress indicator with a message built from the primary strings;
				// false hides it.
				if (loading) {
					ProgressField progress = settingsModel.progress;
					StringProvider texts = strings.primary();
					progress.show(new BrivoNoAction(texts, 2));
					return;
				}
				settingsModel.progress.hide();
				return;
			}
			// Unknown ordinals change nothing; because they return, they never reach the shared
			// visibility update below, which would otherwise use unset locals.
			default:
				return;
		}
		
		// Reached only by the cases that break, each of which has assigned both field and visible.
		field.visibility.accept(visible);
	}
	
	public AccountSettingsPresenter(PresenterContext context) {
		// Passes the context to SettingsPresenter, which supplies the model, strings, icons and
		// environment used above.
		super(context);
	}
}

/*
 * Turns the screen's Intent actions into AccountState values that it pushes through the presenter.
 * start must run first: it subscribes to the actions and fetches the profile, whose fields seed
 * name, email, number and emergencyNumber. Typing actions overwrite these copies, and save posts
 * them merged into the last profile JSON. Every subscription goes into one CompositeDisposable, so
 * stop or close cancels all pending replies. Any failed request turns loading off and shows an
 * error.
 */
package app.account;

import app.account.action.AccountAction;
import app.account.state.AccountState;
import app.account.state.AccountStateType;
import app.account.state.RegionState;
import app.contact.ContactIntent;
import app.contact.ContactIntentType;
import app.mvi.Intent;
import app.settings.ContactMode;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import network.ApiClient;

import org.json.JSONObject;

import schedulers.SchedulerHolder;

/**
 * The account settings' logic over the app's server: shows the driver's profile from
 * "driver/profile", keeps what the driver types, checks it and saves it (POST "driver/profile");
 * answers the buttons with their dialogs: discard on leaving with unsaved changes, delete the
 * account ("driver/account/delete"), sign out ("driver/logout"), photo access. onClose runs when
 * the screen closes.
 */
public final class AccountSettingsStore {
    private final AccountSettingsPresenter presenter;
    private final ApiClient api;
    private final Runnable onClose;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Holds the last profile the server sent or accepted. save copies it, so keys the screen never
     * edits are sent back unchanged.
     */
    private JSONObject profile = new JSONObject();
    /**
     * The four fields start empty, not null, so save's checks never throw. A save made before the
     * profile loads sees an empty name and shows the name error.
     */
    private String name = "";
    private String email = "";
    private String number = "";
    private String emergencyNumber = "";
    /**
     * Set by EDITED and cleared after a load or a successful save. EXIT asks to discard only while
     * it is true.
     */
    private boolean edited;

    public AccountSettingsStore(AccountSettingsPresenter presenter, ApiClient api, Runnable onClose) {
        this.presenter = presenter;
        this.api = api;
        this.onClose = onClose;
    }

    private void show(AccountStateType type, Object data) {
        presenter.handleIntent(new AccountState(type, data));
    }

    /**
     * Used for every failed request. The spinner is cleared first, then the error is shown as a
     * CUSTOM ContactIntent.
     */
    private void failed() {
        show(AccountStateType.SET_LOADING, false);
        show(AccountStateType.CUSTOM, new ContactIntent(ContactIntentType.ERROR, null));
    }

    /** Shows the profile as the server has it, and handles the screen's actions from then on. */
    public void start(Observable actions) {
        // The screen stays unclosable and shows loading until the profile reply arrives.
        show(AccountStateType.SET_CLOSABLE, false);
        show(AccountStateType.SET_LOADING, true);
        // Actions are subscribed before the fetch. A value typed during loading is still
        // overwritten by loaded, which also clears edited.
        disposables.add(actions.subscribe(action -> on((Intent) action)));
        // Replies are handled on the main-thread scheduler. If the body is not valid JSON, the
        // JSONObject constructor throws inside onNext, and RxJava routes that to the error
        // handler, which calls failed().
        disposables.add(api.get("driver/profile").observeOn(SchedulerHolder.mainThreadScheduler)
                .subscribe(body -> loaded(new JSONObject(body)), error -> failed()));
    }

    /**
     * optString falls back to "" for a missing key, so an absent field shows blank and passes
     * save's optional checks.
     */
    private void loaded(JSONObject json) {
        profile = json;
        name = json.optString("name", "");
        email = json.optString("email", "");
        number = json.optString("phone", "");
        emergencyNumber = json.optString("sosContact", "");
        show(AccountStateType.SET_LOADING, false);
        show(AccountStateType.CUSTOM, new ContactIntent(ContactIntentType.CONTACTS_EDITABLE, true));
        show(AccountStateType.SET_HEADER_VISIBLE, true);
        // No avatar is shown yet; RegionState takes null as none.
        show(AccountStateType.SET_PROFILE, new RegionState(name, email, null));
        show(AccountStateType.SET_EMAIL_ENABLED, true);
        show(AccountStateType.SET_PHONE_ENABLED, true);
        show(AccountStateType.SET_NATIONAL_NUMBER, number);
        show(AccountStateType.SET_EMERGENCY_VISIBLE, true);
        show(AccountStateType.SET_EMERGENCY_NUMBER, emergencyNumber);
        show(AccountStateType.SET_DELETE_VISIBLE, true);
        edited = false;
    }

    private void on(Intent action) throws Exception {
        // Any Intent whose type is not an AccountAction is ignored.
        if (!(action.type instanceof AccountAction)) {
            return;
        }
        // Change actions only update the local copies and show nothing. SELECT_REGION,
        // SELECT_EMERGENCY_REGION and SET_IMAGE reach default and are ignored.
        switch ((AccountAction) action.type) {
            case NAME_CHANGED:
                // The payload must be a String; any other type throws ClassCastException here.
                name = (String) action.data;
                return;
            case EMAIL_CHANGED:
                email = (String) action.data;
                return;
            case NATIONAL_NUMBER_CHANGED:
                number = (String) action.data;
                return;
            case EMERGENCY_NATIONAL_NUMBER_CHANGED:
                emergencyNumber = (String) action.data;
                return;
            case EDITED:
                edited = true;
                return;
            case SAVE:
                save();
                return;
            case EXIT:
                if (edited) {
                    show(AccountStateType.SHOW_DISCARD_DIALOG, null);
                } else {
                    close();
                }
                return;
            case DISCARD_CONFIRMED:
                close();
                return;
            case DELETE_ACCOUNT:
                show(AccountStateType.SHOW_DELETE_DIALOG, null);
                return;
            case DELETE_CONFIRMED:
                send("driver/account/delete", "{}");
                return;
            case LOGOUT_REQUESTED:
                // The dialog's choices come back as LOGOUT_CONFIRMED, LOGOUT_ALL_DEVICES or
                // LOGOUT_CLEAR_DATA.
                show(AccountStateType.SHOW_SIGN_OUT_DIALOG, false);
                return;
            case LOGOUT_CONFIRMED:
            case LOGOUT_ALL_DEVICES:
            case LOGOUT_CLEAR_DATA:
                // The flags follow the action. LOGOUT_CONFIRMED sends both flags false,
                // LOGOUT_ALL_DEVICES sets only allDevices true, and LOGOUT_CLEAR_DATA sets only
                // clearData true.
                send("driver/logout", new JSONObject().put("allDevices", action.type == AccountAction.LOGOUT_ALL_DEVICES)
                        .put("clearData", action.type == AccountAction.LOGOUT_CLEAR_DATA).toString());
                return;
            case EDIT_AVATAR:
                show(AccountStateType.SHOW_IMAGE_ACCESS_DIALOG, ContactMode.FIRST_TIME);
                return;
            case IMAGE_ACCESS_CONFIRMED:
                show(AccountStateType.PICK_IMAGE, ContactMode.FIRST_TIME);
                return;
            default:
                return;
        }
    }

    /** Checks the name, the email and the numbers, then saves them. */
    private void save() throws Exception {
        // Every check runs even after one fails, so all invalid fields show their errors at once.
        boolean valid = true;
        if (name.isEmpty()) {
            show(AccountStateType.SHOW_NAME_ERROR, null);
            valid = false;
        }
        if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            show(AccountStateType.SHOW_EMAIL_ERROR, null);
            valid = false;
        }
        // The number is optional. If given, it is an optional + followed by at least six digits or
        // spaces: "+12 345" passes, "12345" fails.
        if (!number.isEmpty() && !number.matches("\\+?[0-9 ]{6,}")) {
            show(AccountStateType.SHOW_PHONE_ERROR, null);
            valid = false;
        }
        if (!emergencyNumber.isEmpty() && !emergencyNumber.matches("\\+?[0-9 ]{6,}")) {
            show(AccountStateType.SHOW_EMERGENCY_PHONE_ERROR, null);
            valid = false;
        }
        if (!valid) {
            return;
        }
        // The profile is copied through its string form, so profile itself stays as it was if the
        // post fails. Only the four edited keys are overwritten.
        JSONObject saved = new JSONObject(profile.toString()).put("name", name).put("email", email)
                .put("phone", number).put("sosContact", emergencyNumber);
        show(AccountStateType.SET_LOADING, true);
        disposables.add(api.post("driver/profile", saved.toString()).observeOn(SchedulerHolder.mainThreadScheduler).subscribe(reply -> {
            // Only once the server accepts does the copy become the profile and edited clear.
            profile = saved;
            edited = false;
            show(AccountStateType.SET_LOADING, false);
            show(AccountStateType.SHOW_INFO_DIALOG, null);
        }, error -> failed()));
    }

    /**
     * Shared by delete and sign-out. Success closes the screen; failure shows the error and leaves
     * the screen open.
     */
    private void send(String path, String body) {
        show(AccountStateType.SET_LOADING, true);
        disposables.add(api.post(path, body).observeOn(SchedulerHolder.mainThreadScheduler).subscribe(reply -> close(), error -> failed()));
    }

    /** Stops the store's requests (the screen is going away). */
    public void stop() {
        // Once disposed, the CompositeDisposable disposes anything added later at once, so a
        // request started after stop is cancelled immediately.
        disposables.dispose();
    }

    public void close() {
        // Cancelling first means no reply or action reaches the store after onClose runs.
        stop();
        onClose.run();
    }
}

package com.lanviren.taxi.android.presentation.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import accountscreens.AccountSettingsScreen;

import app.account.AccountSettingsPresenter;
import app.account.AccountSettingsStore;
import app.account.model.AccountSettingsModel;
import app.account.model.AccountSettingsViews;
import app.mapping2.ViewModelSelector;
import app.navigation.ScreenStack;
import app.settings.ContactMode;
import app.settings.ContactsListener;
import app.wallet.ViewFactory;

import com.lanviren.taxi.driver.DriverApplication;
import com.lanviren.taxi.driver.view.R;

import config.TlsConfig;

import domain.AccountData;

import flow.FlowContext;

import io.reactivex.rxjava3.disposables.Disposable;

import network.ApiClient;

import org.json.JSONObject;

import screencatalog.ScreenCatalog;

/**
 * The driver's profile, opened by the side menu's profile row (app.navigation.ResultHandler 6,
 * RouteConsumer 9): the title, the first, middle and last names, the birth date and the photo
 * from the server's "driver/profile", read through ViewModelSelector 23-29; a progress while it
 * loads and an error text when it fails. Its button opens the account settings, whose image picker
 * it is: asked for photo access, it opens the app's page in the system settings.
 */
public class UserInfoActivity extends Activity implements ContactsListener {
    /** The screen's elements ViewModelSelector (23-28 and up) reads, each made once on first use. */
    public final kotlin.Lazy title = kotlin.LazyKt.lazy(() -> new android.widget.TextView(this));
    /** First, middle and last name inputs. */
    public final kotlin.Lazy names = kotlin.LazyKt.lazy(() -> new kotlin.Triple(new android.widget.EditText(this), new android.widget.EditText(this), new android.widget.EditText(this)));
    public final kotlin.Lazy birthDate = kotlin.LazyKt.lazy(() -> new android.widget.EditText(this));
    public final kotlin.Lazy photo = kotlin.LazyKt.lazy(() -> new android.widget.ImageView(this));
    /** The loaded content, its progress and its error views. */
    public final kotlin.Lazy loadedData = kotlin.LazyKt.lazy(() -> new kotlin.Triple(new android.widget.LinearLayout(this), new android.widget.ProgressBar(this), new android.widget.TextView(this)));

    public Button accountSettingsButton;
    private Object screen;
    private Disposable load;
    private View profileRoot;
    private ApiClient api;

    private View element(int selector) {
        return (View) new ViewModelSelector(selector).apply(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screen = ScreenStack.takePending();
        kotlin.Triple loaded = (kotlin.Triple) loadedData.getValue();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = (TextView) element(23);
        titleView.setText(R.string.sm_profile_title);
        root.addView(titleView);
        root.addView((View) loaded.getSecond());
        TextView error = (TextView) loaded.getThird();
        error.setVisibility(View.GONE);
        root.addView(error);
        LinearLayout content = (LinearLayout) element(29);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setVisibility(View.GONE);
        element(28).setBackground(new ColorDrawable(0xFFB0BEC5));
        content.addView(element(28), new LinearLayout.LayoutParams(160, 160));
        int[] hints = {R.string.sm_first_name, R.string.sm_middle_name, R.string.sm_last_name, R.string.sm_birth_date};
        for (int i = 0; i < hints.length; i++) {
            EditText field = (EditText) element(24 + i);
            field.setHint(hints[i]);
            content.addView(field);
        }
        accountSettingsButton = new Button(this);
        accountSettingsButton.setText(R.string.sm_account_settings);
        accountSettingsButton.setOnClickListener(v -> openAccountSettings());
        content.addView(accountSettingsButton);
        // Profile edit (ScreenController type 15) opens from here when it is joined.
        root.addView(content);
        setContentView(root);
        profileRoot = root;
        api = ((DriverApplication) getApplication()).getComponent().getApiClient();
        load();
    }

    private void load() {
        if (load != null) load.dispose();
        load = api.get("driver/profile")
                .subscribe(body -> {
                    JSONObject profile = new JSONObject(body);
                    runOnUiThread(() -> show(profile));
                },
                        failure -> runOnUiThread(this::failed));
    }

    private void show(JSONObject profile) {
        String name = profile.optString("name", "").trim();
        int space = name.indexOf(' ');
        String[] values = {
            profile.optString("firstName", space < 0 ? name : name.substring(0, space)),
            profile.optString("middleName", space < 0 ? "" : name.substring(space, name.lastIndexOf(' ')).trim()),
            profile.optString("lastName", space < 0 ? "" : name.substring(name.lastIndexOf(' ') + 1)),
            profile.optString("birthDate", "")
        };
        for (int i = 0; i < values.length; i++) {
            ((EditText) element(24 + i)).setText(values[i]);
        }
        kotlin.Triple loaded = (kotlin.Triple) loadedData.getValue();
        ((View) loaded.getSecond()).setVisibility(View.GONE);
        element(29).setVisibility(View.VISIBLE);
    }

    private void failed() {
        kotlin.Triple loaded = (kotlin.Triple) loadedData.getValue();
        ((View) loaded.getSecond()).setVisibility(View.GONE);
        TextView error = (TextView) loaded.getThird();
        error.setText(R.string.sm_profile_error);
        error.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the account settings for the driver's account in place of the profile: the screen
     * (ViewFactory 16) and its presenter (ViewFactory 5) over this page; closing them shows the
     * profile again, loaded anew.
     */
    public void openAccountSettings() {
        AccountSettingsScreen screen = (AccountSettingsScreen) new ViewFactory(16, new ScreenCatalog(new TlsConfig(this, null)), new AccountData()).get();
        accountSettings = (AccountSettingsPresenter) new ViewFactory(5, screen, new FlowContext(this)).get();
        AccountSettingsViews views = new AccountSettingsViews(this);
        setContentView(views.root);
        ((AccountSettingsModel) accountSettings.model).imagePicker.listener = this;
        accountSettingsStore = new AccountSettingsStore(accountSettings, api, () -> {
            accountSettings = null;
            accountSettingsStore = null;
            setContentView(profileRoot);
            load();
        });
        accountSettingsStore.start(accountSettings.bind(views));
    }

    @Override
    public void onModeSelected(ContactMode mode) {
        startActivity(new android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                android.net.Uri.fromParts("package", getPackageName(), null)));
    }

    public AccountSettingsPresenter accountSettings;
    private AccountSettingsStore accountSettingsStore;

    @Override
    protected void onDestroy() {
        load.dispose();
        if (accountSettingsStore != null) accountSettingsStore.stop();
        super.onDestroy();
        if (screen != null) ScreenStack.close(this, screen);
    }
}

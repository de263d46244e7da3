package com.lanviren.taxi.driver.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import app.driver.OptionScreen;
import app.navigation.ScreenStack;

import com.lanviren.taxi.driver.DriverApplication;

import inject.Dependency;

import kotlin.Lazy;
import kotlin.LazyKt;

import restrictions.RestrictionsManager;

/**
 * The background-restrictions screen (RouteConsumer 3 and 27): asks the driver going online to
 * take the app out of battery optimisation. Its primary button opens the system's settings for it
 * and closes the screen with true; the secondary one keeps the refusal (the preference the main
 * presenter reads before asking again) and closes it with false.
 */
public class DriverBackgroundRestrictionsActivity extends Activity {
    public final Lazy toolbar = LazyKt.lazy(() -> findViewById(R.id.screen_toolbar));
    public final Lazy description = LazyKt.lazy(() -> findViewById(R.id.screen_description));
    public final Lazy primaryButton = LazyKt.lazy(() -> findViewById(R.id.screen_primary_button));
    public final Lazy secondaryButton = LazyKt.lazy(() -> findViewById(R.id.screen_secondary_button));
    public final Lazy illustration = LazyKt.lazy(() -> findViewById(R.id.screen_illustration));
    public final Lazy instructions = LazyKt.lazy(() -> findViewById(R.id.screen_instructions));
    private OptionScreen screen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_background_restrictions);
        screen = ScreenStack.takePending(OptionScreen.class);
        ((View) primaryButton.getValue()).setOnClickListener(v -> {
            startActivity(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
            answer(Boolean.TRUE);
        });
        ((View) secondaryButton.getValue()).setOnClickListener(v -> {
            Dependency restrictions = ((DriverApplication) getApplication()).component.getDriverComponent().restrictionsProvider;
            ((RestrictionsManager) restrictions.get()).repository.store.preferences.putString("pref_restrictions_request_denied", "true");
            answer(Boolean.FALSE);
        });
    }

    private void answer(Boolean granted) {
        OptionScreen answered = screen;
        screen = null;
        if (answered != null) ScreenStack.finish(answered, granted);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (screen != null) ScreenStack.close(this, screen);
        screen = null;
    }
}

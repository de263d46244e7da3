/*
 * Builds a titled column whose rows box is filled once "driver/profile" answers: a channels row
 * and an emergency-contacts row, or a single error row if the request fails. The answer is parsed
 * in the request's callback, and the rows are added on the main thread. On destroy the request is
 * disposed, and then the pending screen taken at creation goes back to ScreenStack.
 */
package com.lanviren.taxi.android.presentation.view;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.navigation.ScreenStack;

import com.lanviren.taxi.driver.DriverApplication;
import com.lanviren.taxi.driver.view.R;

import io.reactivex.rxjava3.disposables.Disposable;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The list page app.navigation.RouteConsumer opens for ids it names no other screen for (the side
 * menu's settings row, id 29): the driver's settings from the server's "driver/profile", one row
 * each (the selected channels, whose row opens their selection, and the emergency contacts).
 */
public class ListPageActivity extends Activity {
    /**
     * Receives every row that show and the failure handler add, below the title.
     */
    public LinearLayout rows;
    private Object screen;
    private Disposable load;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screen = ScreenStack.takePending();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(R.string.sm_settings_title);
        root.addView(title);
        rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        root.addView(rows);
        setContentView(root);
        load = ((DriverApplication) getApplication()).getComponent().getApiClient().get("driver/profile")
                .subscribe(body -> {
                    JSONObject profile = new JSONObject(body);
                    runOnUiThread(() -> show(profile));
                }, failure -> runOnUiThread(() -> {
                    TextView error = new TextView(this);
                    error.setText(R.string.sm_profile_error);
                    rows.addView(error);
                }));
    }

    private void show(JSONObject profile) {
        // The selected channels, as the main screen's channel line shows them.
        java.util.Set<String> selected = new java.util.HashSet<>();
        // A missing selectedChannels array leaves the set empty, so the channels row shows the
        // none text.
        JSONArray ids = profile.optJSONArray("selectedChannels");
        for (int i = 0; ids != null && i < ids.length(); i++) selected.add(ids.optString(i));
        StringBuilder channels = new StringBuilder();
        JSONArray list = profile.optJSONArray("channels");
        // Keeps the profile's channel order and joins the selected ones with ", ", using the id
        // when a channel has no name: selected ["a","c"] with channels a (named Airport), b and c
        // gives "Airport, c".
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject channel = list.optJSONObject(i);
            if (!selected.contains(channel.optString("id"))) continue;
            channels.append(channels.length() > 0 ? ", " : "").append(channel.optString("name", channel.optString("id")));
        }
        // The channels row opens their selection (RouteConsumer 0).
        row(R.string.sm_settings_channels, channels.toString()).setOnClickListener(v -> {
            // The opener is given a navigator built on this page before RouteConsumer 0 runs with
            // it.
            app.navigation.ScheduledJobs opener = new app.navigation.ScheduledJobs(null);
            opener.navigator = new app.navigation.activity.ActivityPageNavigator(this);
            new app.navigation.RouteConsumer(opener, 0).accept(0);
        });
        // One contact or a list of them, as numbers.
        JSONArray sos = profile.optJSONArray("sosContact");
        // sosContact may be an array or a single value: ["112","555"] gives "112, 555", a plain
        // "112" is used as it is, and an absent key gives an empty string.
        StringBuilder contacts = new StringBuilder(sos == null ? profile.optString("sosContact", "") : "");
        for (int i = 0; sos != null && i < sos.length(); i++) contacts.append(i > 0 ? ", " : "").append(sos.optString(i));
        row(R.string.sm_settings_sos, contacts.toString());
    }

    private TextView row(int label, String value) {
        TextView row = new TextView(this);
        // An empty value shows the none text after the label, and the row is returned so the
        // caller can attach a click.
        row.setText(getString(label) + "  " + (value.isEmpty() ? getString(R.string.sm_settings_none) : value));
        rows.addView(row);
        return row;
    }

    @Override
    protected void onDestroy() {
        // onCreate always sets load, so it is disposed here before the screen is closed.
        load.dispose();
        super.onDestroy();
        if (screen != null) ScreenStack.close(this, screen);
    }
}

/*
 * Builds the page in code: a hidden call button, a message box with a send button, and a result
 * line. The profile request starts at once and reveals the call button when it brings a phone
 * number. Each send posts the trimmed message and reports the outcome in the result line. Both
 * kinds of request share one CompositeDisposable, which onDestroy clears before handing the
 * pending screen back to ScreenStack.
 */
package com.lanviren.taxi.android.presentation.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.navigation.ScreenStack;

import com.lanviren.taxi.driver.DriverApplication;
import com.lanviren.taxi.driver.view.R;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import network.ApiClient;

import org.json.JSONObject;

/**
 * The get-in-touch page (the side menu's feedback row, app.navigation.ResultHandler 3; RouteConsumer
 * 1 and 26): calls the support phone that "driver/profile" names, and sends the driver's message
 * to "driver/feedback".
 */
public class GetInTouchActivity extends Activity {
    public Button callButton;
    public EditText message;
    public Button sendButton;
    public TextView result;
    private Object screen;
    /**
     * Holds the profile request and every send, so onDestroy can stop whatever is still running.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screen = ScreenStack.takePending();
        ApiClient api = ((DriverApplication) getApplication()).getComponent().getApiClient();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(R.string.sm_contact_title);
        root.addView(title);
        callButton = new Button(this);
        // Stays hidden unless the profile brings a support phone.
        callButton.setVisibility(View.GONE);
        root.addView(callButton);
        message = new EditText(this);
        message.setHint(R.string.sm_contact_hint);
        root.addView(message);
        sendButton = new Button(this);
        sendButton.setText(R.string.sm_contact_send);
        sendButton.setOnClickListener(v -> send(api));
        root.addView(sendButton);
        result = new TextView(this);
        root.addView(result);
        setContentView(root);
        disposables.add(api.get("driver/profile").subscribe(body -> {
            // An absent supportPhone gives an empty string, which leaves the button hidden, and a
            // failed request is ignored.
            String phone = new JSONObject(body).optString("supportPhone", "");
            runOnUiThread(() -> {
            if (!phone.isEmpty()) {
                callButton.setText(getString(R.string.sm_contact_call, phone));
                // ACTION_DIAL only opens the dialer with the number filled in; the driver places
                // the call.
                callButton.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone))));
                callButton.setVisibility(View.VISIBLE);
            }
            });
        }, failure -> { }));
    }

    private void send(ApiClient api) {
        String text = message.getText().toString().trim();
        // A blank or whitespace-only message sends nothing.
        if (text.isEmpty()) {
            return;
        }
        // The button stays disabled until a reply or failure arrives, so only one message is in
        // flight at a time; both paths enable it again.
        sendButton.setEnabled(false);
        // JSONObject.quote escapes the text, so He said "hi" is sent as {"message":"He said
        // \"hi\""}.
        disposables.add(api.post("driver/feedback", "{\"message\":" + JSONObject.quote(text) + "}").subscribe(
                reply -> runOnUiThread(() -> {
                    // The input is cleared only on success, so a failed message stays for another
                    // try.
                    message.setText("");
                    result.setText(R.string.sm_contact_sent);
                    sendButton.setEnabled(true);
                }),
                failure -> runOnUiThread(() -> {
                    result.setText(R.string.sm_contact_failed);
                    sendButton.setEnabled(true);
                })));
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
        if (screen != null) ScreenStack.close(this, screen);
    }
}

package com.lanviren.taxi.android.presentation.pix;

import android.app.Activity;

import com.lanviren.taxi.driver.view.R;

/**
 * Payment-flow screen launched by app.crash.parse.ActivityNavigator. Opened by the top-up's steps
 * for a PIX account (PermitScreenFactory mode 0), the PIX key typed in is sent for that account;
 * the steps go on once it is saved.
 */
public class PixDetailsActivity extends Activity {
    /** The list of Pix key types, made once on first use (DispatchFunction1 case 15 holds its rows). */
    /** The screen's elements ViewModelSelector (11-20) reads, each made once on first use. */
    public final kotlin.Lazy errors = kotlin.LazyKt.lazy(() -> new android.widget.TextView(this));
    public final kotlin.Lazy copyKeyInPopup = kotlin.LazyKt.lazy(() -> new android.widget.Button(this));
    public final kotlin.Lazy copyKeyInButton = kotlin.LazyKt.lazy(() -> new android.widget.Button(this));
    public final kotlin.Lazy input = kotlin.LazyKt.lazy(() -> new android.widget.EditText(this));
    public final kotlin.Lazy generateButton = kotlin.LazyKt.lazy(() -> new android.widget.Button(this));
    public final kotlin.Lazy copyKeyButton = kotlin.LazyKt.lazy(() -> new android.widget.Button(this));
    public final kotlin.Lazy loadedData = kotlin.LazyKt.lazy(() -> new android.widget.LinearLayout(this));
    public final kotlin.Lazy personal = kotlin.LazyKt.lazy(() -> new android.widget.TextView(this));
    public final kotlin.Lazy cpf = kotlin.LazyKt.lazy(() -> new android.widget.TextView(this));
    public final kotlin.Lazy phone = kotlin.LazyKt.lazy(() -> new android.widget.TextView(this));
    public final kotlin.Lazy keyTypeListViewLazy = kotlin.LazyKt.lazy(() -> new androidx.recyclerview.widget.RecyclerView(this));

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object screen = app.navigation.ScreenStack.takePending(app.navigation.PermitScreenFactory.class);
        if (!(screen instanceof app.navigation.PermitScreenFactory)) {
            return;
        }
        android.widget.LinearLayout root = new android.widget.LinearLayout(this);
        root.setOrientation(android.widget.LinearLayout.VERTICAL);
        android.widget.EditText key = (android.widget.EditText) input.getValue();
        key.setHint(R.string.pix_key_hint);
        android.widget.TextView error = (android.widget.TextView) errors.getValue();
        android.widget.Button save = (android.widget.Button) generateButton.getValue();
        save.setText(R.string.account_details_save);
        root.addView(key);
        root.addView(error);
        root.addView(save);
        setContentView(root);
        save.setOnClickListener(view -> {
            try {
                app.accounts.AccountSetup.send(this, screen, ((app.navigation.PermitScreenFactory) screen).permit, "BY_PIX",
                        new org.json.JSONObject().put("key", key.getText().toString()), () -> error.setText(R.string.account_details_error));
            } catch (org.json.JSONException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}

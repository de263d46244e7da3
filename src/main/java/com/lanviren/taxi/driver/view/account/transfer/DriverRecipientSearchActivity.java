package com.lanviren.taxi.driver.view.account.transfer;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.commands.PhoneSearchCommand;
import app.driver.PhoneSearchPresenter;
import app.events.PhoneSearchEvent;
import app.events.PhoneSearchEventType;
import app.navigation.ScreenStack;
import app.phonesearch.PhoneSearchBinding;
import app.transfer.RecipientSearchView;
import app.trip.Contact;
import app.trip.SearchMode;
import app.view.ViewContainer;

import com.lanviren.taxi.driver.view.R;

import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

import widgets.TextWidget;

/**
 * The transfer's recipient search, opened from the wallet's transfer (TransitionFactory 16): runs
 * the PhoneSearchPresenter waiting in ScreenStack over its views (PhoneSearchBinding); the typed
 * query, the search type and a picked person go to it, and the people it finds are listed.
 * app.mapping.SwitchFunction reads its header.
 */
public class DriverRecipientSearchActivity extends Activity implements RecipientSearchView {
    public final Lazy headerLabel = LazyKt.lazy(() -> new TextWidget(this, R.id.h2_toolbar));
    public PhoneSearchPresenter presenter;
    public PhoneSearchBinding binding;
    public LinearLayout results;
    private boolean closed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = (PhoneSearchPresenter) ScreenStack.takePending();
        ViewContainer container = ViewContainer.phoneSearch(this);
        presenter.bindView(container);
        binding = (PhoneSearchBinding) container.binding;
        results = new LinearLayout(this);
        results.setOrientation(LinearLayout.VERTICAL);
        binding.root.addView(results);
        setContentView(binding.root);
        binding.backButton.view.setOnClickListener(v -> finish());
        binding.typeButton.clicks = action -> event(PhoneSearchEventType.SEARCH_TYPE_CLICKED, null);
        binding.phoneInput.view.setOnClickListener(v -> event(PhoneSearchEventType.INPUT_CLICKED, null));
        ((EditText) binding.phoneInput.view).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                event(PhoneSearchEventType.QUERY_CHANGED, s.toString());
            }
        });
        presenter.viewSink = message -> show((PhoneSearchCommand) ((Map.Entry) message).getKey(), ((Map.Entry) message).getValue());
        presenter.onStart();
    }

    private void event(PhoneSearchEventType type, Object payload) {
        presenter.handleAction(new PhoneSearchEvent(type, payload));
    }

    private void show(PhoneSearchCommand command, Object payload) {
        switch (command) {
            case SET_SEARCH_TYPE:
                binding.typeButton.setContent(getString(payload == SearchMode.BY_VEHICLE_NUMBER ? R.string.h4_search_key_vehicle : R.string.h4_search_key_phone));
                break;
            case REQUEST_INPUT_FOCUS:
                binding.phoneInput.view.requestFocus();
                break;
            case REQUEST_SEARCH_TYPE:
                String[] types = {getString(R.string.h4_search_key_phone), getString(R.string.h4_search_key_vehicle)};
                new AlertDialog.Builder(this).setItems(types, (dialog, which) -> event(PhoneSearchEventType.SEARCH_TYPE_CHOSEN,
                        which == 0 ? SearchMode.BY_PHONE_NUMBER : SearchMode.BY_VEHICLE_NUMBER)).show();
                break;
            case SHOW_RESULTS:
                results.removeAllViews();
                for (Object found : (List) payload) {
                    Contact contact = (Contact) found;
                    TextView row = new TextView(this);
                    row.setText(contact.label + "  " + contact.detail);
                    row.setOnClickListener(v -> event(PhoneSearchEventType.CONTACT_PICKED, contact));
                    results.addView(row);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!closed) {
            closed = true;
            presenter.close();
        }
    }
}

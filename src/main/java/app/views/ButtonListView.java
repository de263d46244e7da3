/*
 * Builds a vertical screen in code and then starts the presenter. The screen has the priority
 * labels, a card-token field with an add button, a hidden progress bar, a row list and a message
 * line. The presenter's render calls switch on the action: the progress action toggles the bar,
 * item or selection updates redraw every row from presenter.cards, and any other action sets the
 * message. attach must run before render, because attach creates the views.
 */
package app.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.driver.ItemsPresenter;

import cards.Card;

import com.lanviren.taxi.driver.view.R;

import java.util.List;

import tls.TlsConfig;

import transitions.Transition;

import view.ListViewAction;

/**
 * A list screen of buttons: the priority buttons first (here the form to add a card), then one
 * row per item (tap selects it, its delete button deletes it), a progress bar and a message line.
 * The presenter runs while the screen is attached.
 */
public class ButtonListView {
    public final TlsConfig host;
    public final List priorityButtons;
    public Transition backTransition;
    public ItemsPresenter presenter;
    public LinearLayout view;
    public ProgressBar progress;
    public EditText cardToken;
    public Button addButton;
    public LinearLayout list;
    public TextView message;

    public ButtonListView(TlsConfig host, List priorityButtons) {
        this.host = host;
        this.priorityButtons = priorityButtons;
    }

    /** Builds the views in parent and starts the presenter. */
    public void attach(ViewGroup parent, ItemsPresenter presenter) {
        this.presenter = presenter;
        Context context = parent.getContext();
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        // A null list adds no labels, and each label is shown through String.valueOf, so a null
        // label shows as "null".
        if (priorityButtons != null) {
            for (Object label : priorityButtons) {
                TextView button = new TextView(context);
                button.setText(String.valueOf(label));
                view.addView(button);
            }
        }
        cardToken = new EditText(context);
        view.addView(cardToken);
        addButton = new Button(context);
        addButton.setText(R.string.sm_add_card);
        // The field is read at tap time, so the add uses the text that is current when tapped.
        addButton.setOnClickListener(v -> presenter.add(cardToken.getText().toString()));
        view.addView(addButton);
        progress = new ProgressBar(context);
        progress.setVisibility(View.GONE);
        view.addView(progress);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        view.addView(list);
        message = new TextView(context);
        view.addView(message);
        parent.addView(view);
        // Starting the presenter last means every view is already built and added to the parent.
        onAttach();
    }

    public void detach() {
        onDetach();
    }

    public void onAttach() {
        presenter.start(this);
    }

    public void onDetach() {
        presenter.stop();
    }

    public void render(ListViewAction action, Object data) {
        switch (action) {
            case SHOW_PROGRESS:
                // Only an exact Boolean TRUE shows the bar; null or any other value hides it.
                progress.setVisibility(Boolean.TRUE.equals(data) ? View.VISIBLE : View.GONE);
                return;
            case SHOW_ITEMS:
            case SHOW_SELECTED:
                progress.setVisibility(View.GONE);
                showRows();
                return;
            default:
                // Any other action casts the data to String, so a non-String payload throws.
                message.setText((String) data);
        }
    }

    private void showRows() {
        // Rows are rebuilt from scratch on each update, which drops the old rows and their
        // listeners.
        list.removeAllViews();
        for (Object item : presenter.cards) {
            Card card = (Card) item;
            LinearLayout row = new LinearLayout(list.getContext());
            TextView label = new TextView(list.getContext());
            // A card with a null id is never marked as selected.
            boolean selected = card.id != null && card.id.equals(presenter.selectedId);
            // Example: primary "Visa 1234" with a null secondary, when selected, gives "Visa 1234"
            // followed by a space and a mark.
            label.setText(card.primaryDetail + (card.secondaryDetail != null ? " " + card.secondaryDetail : "") + (selected ? " \u2713" : ""));
            label.setOnClickListener(v -> presenter.select(card));
            row.addView(label);
            Button delete = new Button(list.getContext());
            delete.setText(R.string.sm_delete_card);
            delete.setOnClickListener(v -> presenter.delete(card));
            row.addView(delete);
            list.addView(row);
        }
    }
}

package wallet;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.ViewBinder;
import app.ui.ViewResources;

import com.lanviren.taxi.driver.view.R;

import common.ViewState;

import hosting.ScreenState;

import mvi.StateContext;

import topupflow.ViewActionState;

/**
 * The top-up amount screen's views, built when the context has a container: back, the method line
 * and icon, the card or account button, the amount, the fee line and continue. What the presenter
 * sends ({ViewAction, value}) goes to the screen's coordinator (app.topup.presentation.TopUpPresenter),
 * which shows it in these views and sends the user's actions back.
 */
public class TopupViewState extends ViewState {
    public Button backButton;
    public TextView methodText;
    public ImageView methodIcon;
    public Button methodButton;
    public EditText amountInput;
    public TextView feeText;
    public Button continueButton;
    /** The screen's coordinator, set by the screen's Activity. */
    public coordinator.BaseCoordinator coordinator;

    public TopupViewState(StateContext context) {
        super(context);
        if (context.container == null) {
            return;
        }
        Context c = context.container.root.getContext();
        binder = new Binder(c);
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        backButton = add(root, new Button(c));
        backButton.setText(R.string.ta_back);
        methodText = add(root, new TextView(c));
        methodIcon = add(root, new ImageView(c));
        methodButton = add(root, new Button(c));
        methodButton.setText(R.string.ta_select_account);
        amountInput = add(root, new EditText(c));
        feeText = add(root, new TextView(c));
        feeText.setId(View.generateViewId());
        continueButton = add(root, new Button(c));
        continueButton.setId(View.generateViewId());
        context.container.root.addView(root);
    }

    private static <T extends View> T add(LinearLayout root, T view) {
        root.addView(view);
        return view;
    }

    /** Hands what the presenter sends to the coordinator as its state. */
    final class Binder extends ViewBinder {
        Binder(Context context) {
            super(new ViewResources(context));
        }

        @Override
        public void render(Object event) {
            Object[] update = (Object[]) event;
            if (coordinator != null) {
                ScreenState state = new ViewActionState((Enum) update[0], update[1]);
                coordinator.applyState(state);
            }
        }
    }
}

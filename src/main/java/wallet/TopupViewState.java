package wallet;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import action.TopupAction;
import action.TopupActionType;

import app.ui.ViewBinder;
import app.ui.ViewResources;

import com.lanviren.taxi.driver.view.R;

import common.ViewState;

import mvi.StateContext;

import view.ViewAction;

/**
 * The top-up amount screen's views, built when the context has a container: back, balance, the
 * amount and its currency, the card or account (tapped: change it), fee, error line, continue. The
 * amount typed goes to the presenter as SET_AMOUNT, continue as CHECKOUT.
 */
public class TopupViewState extends ViewState {
    public Button backButton;
    public TextView balanceText;
    public EditText amountInput;
    public TextView currencyText;
    public Button methodButton;
    public TextView feeText;
    public TextView errorText;
    public Button continueButton;

    public TopupViewState(StateContext context) {
        super(context);
        if (context.container == null) {
            return;
        }
        Context c = context.container.root.getContext();
        Binder views = new Binder(c);
        binder = views;
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        backButton = add(root, new Button(c));
        backButton.setText(R.string.ta_back);
        backButton.setOnClickListener(v -> views.events.onNext(new TopupAction(TopupActionType.CLOSE, null)));
        TextView title = add(root, new TextView(c));
        title.setText(R.string.ta_title);
        balanceText = add(root, new TextView(c));
        amountInput = add(root, new EditText(c));
        amountInput.setHint(R.string.ta_amount_hint);
        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    views.events.onNext(new TopupAction(TopupActionType.SET_AMOUNT, Long.parseLong(s.toString().trim())));
                } catch (NumberFormatException notAnAmount) {
                    // Not a whole amount yet: nothing to send.
                }
            }
        });
        currencyText = add(root, new TextView(c));
        methodButton = add(root, new Button(c));
        methodButton.setText(R.string.ta_no_card);
        methodButton.setOnClickListener(v -> views.events.onNext(new TopupAction(TopupActionType.CHANGE_METHOD, null)));
        feeText = add(root, new TextView(c));
        feeText.setId(View.generateViewId());
        errorText = add(root, new TextView(c));
        continueButton = add(root, new Button(c));
        continueButton.setText(R.string.ta_continue);
        continueButton.setId(View.generateViewId());
        continueButton.setEnabled(false);
        continueButton.setOnClickListener(v -> views.events.onNext(new TopupAction(TopupActionType.CHECKOUT, null)));
        context.container.root.addView(root);
    }

    private static <T extends View> T add(LinearLayout root, T view) {
        root.addView(view);
        return view;
    }

    /** Shows what the presenter sends, each as {ViewAction, value}. */
    final class Binder extends ViewBinder {
        private final Context context;

        Binder(Context context) {
            super(new ViewResources(context));
            this.context = context;
        }

        @Override
        public void render(Object event) {
            Object[] update = (Object[]) event;
            Object value = update[1];
            switch ((ViewAction) update[0]) {
                case SET_CURRENCY:
                    currencyText.setText(String.valueOf(value));
                    break;
                case SHOW_BACK_AS_CROSS:
                    backButton.setText(Boolean.TRUE.equals(value) ? R.string.ta_close : R.string.ta_back);
                    break;
                case SET_CONTINUE_BUTTON_TEXT:
                    continueButton.setText(Boolean.TRUE.equals(value) ? R.string.ta_pay : R.string.ta_continue);
                    break;
                case HIDE_CARD:
                    methodButton.setVisibility(View.GONE);
                    break;
                case ENABLE_CONTINUE:
                    continueButton.setEnabled(Boolean.TRUE.equals(value));
                    break;
                case SHOW_ERROR_MINIMAL_VALUE:
                    errorText.setText(context.getString(R.string.ta_error_minimum, money(value)));
                    break;
                case SHOW_ERROR_TOP_UP_LIMIT:
                    errorText.setText(context.getString(R.string.ta_error_limit, money(value)));
                    break;
                case SHOW_BALANCE:
                    balanceText.setText(context.getString(R.string.ta_balance, money(value)));
                    break;
                case SHOW_FEE:
                    feeText.setText(value == null ? "" : context.getString(R.string.ta_fee, money(value)));
                    break;
                case SHOW_CARD:
                    if (value == null) {
                        methodButton.setText(R.string.ta_no_card);
                    } else {
                        methodButton.setText(String.valueOf(value));
                    }
                    break;
                case SHOW_PIX_ACCOUNT:
                case SHOW_FAWRY_ACCOUNT:
                case SHOW_FENVIBEX_ACCOUNT:
                    methodButton.setText(String.valueOf(value));
                    break;
                default:
                    break;
            }
        }

        private String money(Object value) {
            app.payment.Money money = (app.payment.Money) value;
            return money.amount + " " + money.currency;
        }
    }
}

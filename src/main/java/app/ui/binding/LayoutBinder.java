/*
 * Builds one of two top-up screens into the container's root and later draws the presenter's
 * events onto those views. The constructor picks the layout by kind and stores it in binding, and
 * render casts binding back to that same type, so kind and binding must always agree. Taps and
 * dialog buttons report back by pushing bus events onto the inherited events subject, which the
 * presenter reads.
 */
package app.ui.binding;

import android.content.Context;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.mvp.core.ViewContainer;
import app.payment.Money;
import app.payment.model.CardData;
import app.ui.ViewBinder;
import app.ui.ViewIcons;
import app.ui.ViewResources;
import app.ui.text.TextProvider;
import app.ui.topup.TopUpMethodsBinding;
import app.ui.wallet.WalletTopUpBinding;
import app.wallet.events.WalletTopUpBusEvent;
import app.wallet.events.WalletTopUpBusEventType;
import app.wallet.view.PaymentInfo;
import app.wallet.view.TopUpViewAction;
import app.wallet.view.TopUpViewEvent;

import com.lanviren.taxi.driver.view.R;

/**
 * Builds the views of one screen, chosen by kind, into the container. Kind 4: the top-up method
 * picker; kind 5: the top-up confirm screen.
 */
public final class LayoutBinder extends ViewBinder {
    public final int kind;
    /**
     * Created here and never used elsewhere in this class.
     */
    public final ViewIcons icons = new ViewIcons();
    private final Context context;

    public LayoutBinder(ViewContainer container, int kind) {
        // The super call must come first, so the container's context is read again on the next
        // lines for this class's own use.
        super(new ViewResources(container.root.getContext()));
        this.kind = kind;
        Context context = container.root.getContext();
        this.context = context;
        // Any kind other than 4 or 5 throws, so every constructed binder has a non-null binding
        // that matches its kind.
        switch (kind) {
            case 4: {
                TopUpMethodsBinding methods = new TopUpMethodsBinding(context);
                container.root.addView(methods.root);
                binding = methods;
                break;
            }
            case 5: {
                // Passes this binder in so a tap on the confirm button gives this binder to its
                // click handler.
                WalletTopUpBinding topUp = new WalletTopUpBinding(context, this);
                container.root.addView(topUp.root);
                binding = topUp;
                break;
            }
            default:
                throw new IllegalArgumentException("No layout of kind " + kind);
        }
    }

    /**
     * Each call builds a new provider over the same context, so the texts always come from current
     * resources.
     */
    public TextProvider getTexts() {
        return new TextProvider(context);
    }

    /** Kind 5 shows the confirm screen's state, its dialogs and errors. */
    @Override
    public void render(Object event) {
        // Kind 4 lists the methods; a tapped row goes to the list's click handler.
        if (kind == 4 && event instanceof app.wallet.view.TopUpMethodsEvent
                && ((app.wallet.view.TopUpMethodsEvent) event).type == app.wallet.view.TopUpMethodsAction.SHOW_TOP_UP_METHODS) {
            app.ui.widgets.ListWidget list = ((TopUpMethodsBinding) binding).methodsView;
            // Clears old rows first, so sending the list again replaces the rows rather than
            // adding to them.
            list.view.removeAllViews();
            for (Object method : (java.util.List) ((app.wallet.view.TopUpMethodsEvent) event).payload) {
                android.widget.Button row = new android.widget.Button(context);
                row.setText(new texts.Strings(context).methodName(String.valueOf(method)));
                // Reads the list's handler at tap time, so a handler set after the rows are drawn
                // still gets the tapped method.
                row.setOnClickListener(v -> list.onClick.accept(method));
                list.view.addView(row);
            }
            return;
        }
        // Every other kind or event type is ignored here.
        if (kind != 5 || !(event instanceof TopUpViewEvent)) {
            return;
        }
        WalletTopUpBinding views = (WalletTopUpBinding) binding;
        TopUpViewEvent viewEvent = (TopUpViewEvent) event;
        Object payload = viewEvent.payload;
        switch ((TopUpViewAction) viewEvent.type) {
            case ENABLE_CONFIRM:
                // The payload must be a Boolean; it is unboxed to enable or disable the button.
                views.confirmButton.setEnabled((Boolean) payload);
                break;
            case SHOW_PAYMENT_INFO: {
                PaymentInfo info = (PaymentInfo) payload;
                // For example, amount 1250 and fee 50, both in "USD", give "12.50 USD + 0.50 USD";
                // with no fee only "12.50 USD" is shown.
                views.summaryView.setValue(money(info.amount) + (info.fee == null ? "" : " + " + money(info.fee)));
                // Shows the card's masked number when a card is set, otherwise the method's
                // display name.
                views.detailsView.setValue(info.card == null ? new texts.Strings(context).methodName(String.valueOf(info.method))
                        : ((CardData) info.card.value).maskedNumber);
                break;
            }
            case SHOW_PROGRESS:
                // True shows the processing text on the button, and false restores the confirm
                // text.
                views.confirmButton.view.setText((Boolean) payload ? R.string.ta_processing : R.string.wallet_top_up_confirm);
                break;
            case SHOW_ERROR_ON_TOP_UP:
                views.detailsView.setValue(context.getString(R.string.wallet_top_up_error));
                break;
            case NOTIFY_ERROR_ON_CREATE_WALLET:
                views.detailsView.setValue(context.getString(R.string.wallet_top_up_wallet_error));
                break;
            case SHOW_GOPAY_DIALOG:
            case SHOW_DANA_DIALOG: {
                // Both dialog kinds show the URL. Open sends OPEN_URL with that URL, and cancel
                // sends DIALOG_CLOSED with no payload.
                String url = (String) payload;
                new AlertDialog.Builder(context)
                        .setMessage(url)
                        .setPositiveButton(R.string.wallet_top_up_open, (dialog, which) ->
                                events.onNext(new WalletTopUpBusEvent(WalletTopUpBusEventType.OPEN_URL, url)))
                        .setNegativeButton(R.string.wallet_top_up_cancel, (dialog, which) ->
                                events.onNext(new WalletTopUpBusEvent(WalletTopUpBusEventType.DIALOG_CLOSED, null)))
                        .show();
                break;
            }
            case REQUEST_CARD_CVV: {
                // The typed CVV is read only when confirm is pressed and is sent as
                // SUBMIT_WITH_CVV; closing the dialog any other way sends no event.
                EditText cvv = new EditText(context);
                new AlertDialog.Builder(context)
                        .setTitle(R.string.wallet_top_up_cvv)
                        .setView(cvv)
                        .setPositiveButton(R.string.wallet_top_up_confirm, (dialog, which) ->
                                events.onNext(new WalletTopUpBusEvent(WalletTopUpBusEventType.SUBMIT_WITH_CVV, cvv.getText().toString())))
                        .show();
                break;
            }
            // Other actions change nothing on this screen.
            default:
                break;
        }
    }

    /**
     * Turns minor units into units with two decimals; Locale.US keeps the point as separator. For
     * example, 1250 and "EUR" give "12.50 EUR", and null money or a null amount gives "".
     */
    private static String money(Money money) {
        return money == null || money.amount == null ? "" : String.format(java.util.Locale.US, "%.2f %s", money.amount / 100.0, money.currency);
    }
}

package paymentview;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.ViewGroup;

import app.icons.IconResolver;
import app.payment.Money;
import app.payment.PaymentMethod;
import app.ui.ViewBinder;
import app.ui.ViewResources;

import dialogs.DialogRequest;

import events.ViewHost;

import java.util.Collection;
import java.util.function.Supplier;

import paymentevents.PaymentEventType;
import paymentevents.PaymentProblemKind;
import paymentevents.PaymentViewEvent;

import paymentui.PaymentProperty;
import paymentui.PaymentStatusInfo;
import paymentui.PaymentTexts;
import paymentui.PaymentTitle;

import presenter.BasePresenter;

import protocol.OrderStatus;

/**
 * Kind 2: the order payment screen (DriverPaymentActivity). Shows the presenter's properties on
 * the screen's views and its requests (report, give change, dialogs) as dialogs.
 */
public final class PaymentViewBinder extends ViewBinder implements BasePresenter.Renderer {
    public final Activity activity;
    public final int kind;
    public final Supplier<PaymentTexts> textProvider;
    public final IconResolver icons = new IconResolver();

    public PaymentViewBinder(ViewHost host, int kind) {
        super(new ViewResources((Activity) host));
        this.activity = (Activity) host;
        this.kind = kind;
        this.textProvider = () -> new PaymentTexts(activity);
        ViewGroup container = activity.findViewById(com.lanviren.taxi.driver.view.R.id.payment_sheet_container);
        this.binding = new PaymentViewHolder(activity, container, events);
    }

    public final Object getHolder() {
        return binding;
    }

    public PaymentTexts commonTexts() {
        return textProvider.get();
    }

    @Override
    public void render(Object property, Object value) {
        PaymentViewHolder holder = (PaymentViewHolder) binding;
        switch ((PaymentProperty) property) {
            case SET_TITLE:
                holder.subtitle.setContent(value == null ? null : commonTexts().titleText((PaymentTitle) value));
                return;
            case SHOW_INFORMATIONAL_STATE:
                // The paid state: nothing is left to pay, confirm or change.
                if (Boolean.TRUE.equals(value)) {
                    for (PaymentViewHolder.Field field : new PaymentViewHolder.Field[]{holder.cashButton, holder.terminalButton,
                            holder.confirmButton, holder.secondaryAction, holder.tertiaryAction, holder.changePayment}) {
                        field.setVisible(false);
                    }
                    holder.status.setContent(commonTexts().statusText(OrderStatus.FINISHED_PAID, null));
                }
                return;
            case SET_COST_FOR_DISPLAY:
                holder.amount.setContent(format((Money) value));
                return;
            case SET_PAYMENT_METHODS: {
                Collection<?> methods = (Collection<?>) value;
                holder.cashButton.setVisible(methods != null && methods.contains(PaymentMethod.CASH));
                holder.terminalButton.setVisible(methods != null && methods.contains(PaymentMethod.TERMINAL));
                // While the rider pays, the order's payment can be changed (PaymentPresenter's EDIT_ORDER).
                holder.changePayment.setVisible(methods != null && !methods.isEmpty());
                return;
            }
            case ALLOW_CONFIRM:
                holder.confirmButton.setVisible(Boolean.TRUE.equals(value));
                return;
            case ALLOW_REPORT_ISSUE:
                holder.reportButton.setVisible(Boolean.TRUE.equals(value));
                return;
            case ALLOW_CHANGE_TOTAL_COST:
                holder.secondaryAction.setVisible(Boolean.TRUE.equals(value));
                return;
            case ALLOW_SET_EXTRA_COST:
                holder.tertiaryAction.setVisible(Boolean.TRUE.equals(value));
                return;
            case SHOW_PROGRESS:
                holder.overlay.setVisible(Boolean.TRUE.equals(value));
                return;
            case SET_PAYMENT_STATUS: {
                PaymentStatusInfo info = (PaymentStatusInfo) value;
                holder.status.setContent(commonTexts().statusText(info.status, info.lastPayment == null ? null : info.lastPayment.paymentStatus));
                return;
            }
            default:
        }
    }

    @Override
    public void request(Object what, Object payload) {
        if (what instanceof DialogRequest) {
            DialogRequest request = (DialogRequest) what;
            new AlertDialog.Builder(activity).setTitle(request.title).setMessage(request.message)
                    .setPositiveButton(String.valueOf(request.defaultButton), null).show();
        } else if (what == PaymentProperty.REQUEST_SHOW_REPORT) {
            PaymentTexts texts = commonTexts();
            new AlertDialog.Builder(activity).setTitle(texts.reportText())
                    .setItems(new CharSequence[]{texts.noFundsText(), texts.wrongPriceText()}, (dialog, which) ->
                            events.onNext(new PaymentViewEvent(PaymentEventType.REPORT_PROBLEM, PaymentProblemKind.values()[which])))
                    .show();
        } else if (what == PaymentProperty.REQUEST_GIVE_CHANGE) {
            new AlertDialog.Builder(activity).setTitle(commonTexts().cashText())
                    .setPositiveButton(android.R.string.ok, (dialog, which) ->
                            events.onNext(new PaymentViewEvent(PaymentEventType.PAY_CASH_WITH_CHANGE, null)))
                    .show();
        }
    }

    public static String format(Money money) {
        if (money == null || money.amount == null) return "";
        return money.amount / 100 + "." + String.format("%02d", Math.abs(money.amount % 100)) + (money.currency == null ? "" : " " + money.currency.name());
    }
}

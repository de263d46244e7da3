/*
 * Renders the payment screen. render maps each PaymentProperty and its value onto the
 * PaymentViewHolder built in the constructor. request shows alert dialogs: plain dialog requests,
 * the problem report and giving change. The report and change dialogs push PaymentViewEvents to
 * the inherited events stream that the holder was given too. Texts come from a fresh PaymentTexts
 * on each lookup, and money amounts go through format.
 */
package paymentview;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import app.common.CommonStrings;
import app.icons.IconResolver;
import app.payment.Money;
import app.payment.PaymentMethod;
import app.strings.StringProvider;
import app.ui.ViewBinder;
import app.ui.ViewResources;

import com.lanviren.taxi.driver.view.R;

import dialogs.DialogRequest;

import events.ViewHost;

import format.TimeFormatter;

import formatters.DistanceFormatter;
import formatters.PriceFormatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Supplier;

import orderdetails.DetailEntry;

import paymentevents.PaymentEventType;
import paymentevents.PaymentProblemKind;
import paymentevents.PaymentViewEvent;

import paymentui.ExtraCostState;
import paymentui.OrderDetailsModel;
import paymentui.PaymentProperty;
import paymentui.PaymentStatusInfo;
import paymentui.PaymentTexts;
import paymentui.PaymentTitle;
import paymentui.PaymentTypeInfo;

import payments.PaidPart;

import presenter.BasePresenter;

import protocol.OrderStatus;

/**
 * Kind 2: the order payment screen (DriverPaymentActivity). Shows the presenter's properties on
 * the screen's views and its requests (report, give change, dialogs) as dialogs.
 */
public final class PaymentViewBinder extends ViewBinder implements BasePresenter.Renderer {
    public final Activity activity;
    public final int kind;
    /**
     * Each get builds a new PaymentTexts over the activity, and commonTexts calls it on every use.
     */
    public final Supplier<PaymentTexts> textProvider;
    public final IconResolver icons = new IconResolver();

    public PaymentViewBinder(ViewHost host, int kind) {
        // The host must be an Activity; any other ViewHost throws ClassCastException here.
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
        // A null property throws NullPointerException at the switch. Properties without a case
        // reach default and change nothing.
        switch ((PaymentProperty) property) {
            case SET_TITLE:
                // A null title clears the subtitle; otherwise titleText picks the text by the
                // title's ordinal.
                holder.subtitle.setContent(value == null ? null : commonTexts().titleText((PaymentTitle) value));
                return;
            case SHOW_INFORMATIONAL_STATE:
                // The paid state: nothing is left to pay, confirm or change.
                if (Boolean.TRUE.equals(value)) {
                    // Reached only for true; false or null changes nothing, so this case never
                    // shows these buttons again.
                    for (PaymentViewHolder.Field field : new PaymentViewHolder.Field[]{holder.cashButton, holder.terminalButton,
                            holder.confirmButton, holder.secondaryAction, holder.tertiaryAction, holder.changePayment}) {
                        field.setVisible(false);
                    }
                    // No payment is passed, so the status reads as the FINISHED_PAID text alone.
                    holder.status.setContent(commonTexts().statusText(OrderStatus.FINISHED_PAID, null));
                }
                return;
            case SET_COST_FOR_DISPLAY:
                holder.amount.setContent(format((Money) value));
                return;
            case SET_PAYMENT_METHODS: {
                Collection<?> methods = (Collection<?>) value;
                // A null collection hides the cash, terminal and change-payment buttons alike.
                // E.g. a collection holding only CASH shows cash, hides terminal, and shows change
                // payment because it is not empty.
                holder.cashButton.setVisible(methods != null && methods.contains(PaymentMethod.CASH));
                holder.terminalButton.setVisible(methods != null && methods.contains(PaymentMethod.TERMINAL));
                // While the rider pays, the order's payment can be changed (PaymentPresenter's EDIT_ORDER).
                holder.changePayment.setVisible(methods != null && !methods.isEmpty());
                return;
            }
            case ALLOW_CONFIRM:
                // Boolean.TRUE.equals treats null as false, so a missing flag hides the field; the
                // flag cases below work the same way.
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
                // The value must be non-null. The last payment's status is passed only when a
                // payment exists, so the payment part of the text appears only then.
                holder.status.setContent(commonTexts().statusText(info.status, info.lastPayment == null ? null : info.lastPayment.paymentStatus));
                return;
            }
            case SET_ORDER_DETAILS: {
                // The trip's details as "label: value" rows; a row without a value is left out.
                OrderDetailsModel details = (OrderDetailsModel) value;
                CommonStrings labels = new CommonStrings(activity);
                StringProvider strings = new StringProvider(activity);
                // Rows go in a fixed order: pick-up, each waypoint, drop-off, the four breakdown
                // amounts, time, distance, tip, options, extras, each paid part, then the total.
                List<DetailEntry> rows = new ArrayList<>();
                rows.add(new DetailEntry(labels.getPickupTitle(), (String) details.points.first));
                // points.third must be a List of Strings; an empty list adds no stop rows.
                for (Object stop : (List<?>) details.points.third) rows.add(new DetailEntry(labels.getStopTitle(), (String) stop));
                if (details.showDropOff) rows.add(new DetailEntry(labels.getDropOffTitle(), (String) details.points.second));
                if (details.showsBreakdown) {
                    // format returns "" for a missing amount, so that row is removed by the filter
                    // below.
                    rows.add(new DetailEntry(labels.getFareLabel(), format(details.cost)));
                    rows.add(new DetailEntry(activity.getString(R.string.payment_amount_extra), format(details.extraCost)));
                    rows.add(new DetailEntry(activity.getString(R.string.payment_waiting_cost), format(details.waitingCost)));
                    rows.add(new DetailEntry(strings.getSurchargeLabel(), format(details.surcharge)));
                }
                // E.g. a duration of 90 seconds is passed to TimeFormatter as 90000 ms.
                if (details.duration != null) rows.add(new DetailEntry(activity.getString(R.string.payment_trip_time), new TimeFormatter().format(details.duration * 1000L)));
                rows.add(new DetailEntry(strings.getTripDistanceLabel(), new DistanceFormatter(null).format(details.distance, false)));
                // percent is held as a whole percent, so 15.0 is passed to formatPercent as 0.15
                // and shown in parentheses after the tip amount.
                if (details.tips != null) rows.add(new DetailEntry(labels.getTipLabel(), format(details.tips.amount) + " (" + new PriceFormatter().formatPercent(details.tips.percent / 100.0) + ")"));
                rows.add(new DetailEntry(activity.getString(R.string.payment_options), details.options == null ? null : String.join(", ", details.options)));
                rows.add(new DetailEntry(labels.getExtrasLabel(), details.extras == null ? null : String.join(", ", details.extras)));
                // Each paid part gets its own row, labelled with its method's name.
                for (PaidPart part : details.paidParts) rows.add(new DetailEntry(labels.getPaymentLabel(labels.getPaymentMethodName(part.method)), format(part.amount)));
                rows.add(new DetailEntry(activity.getString(R.string.payment_amount_total), format(details.expectedTotal)));
                // Rows with a null or empty value are removed here rather than shown as a bare
                // label.
                rows.removeIf(row -> row.value == null || row.value.isEmpty());
                holder.rows.setItems(new ArrayList<>(rows));
                return;
            }
            case SET_DISCOUNT:
                line(holder.discount, new StringProvider(activity).getDiscountLabel(), format((Money) value));
                return;
            case SET_EXTRA_COST: {
                ExtraCostState extra = (ExtraCostState) value;
                // Only kind 3 carries an amount to show; kinds 1 and 2 pass null, so line hides
                // the field.
                line(holder.extraCost, activity.getString(R.string.payment_amount_extra), extra.kind == 3 ? format(extra.amount) : null);
                return;
            }
            case SHOW_CLIENT_SHOULD_PAY:
                holder.note.setContent(activity.getString(R.string.payment_client_should_pay));
                holder.note.setVisible(Boolean.TRUE.equals(value));
                return;
            case SET_PAYMENT_TYPE_INFO:
                // A null type clears the description; otherwise its ordinal indexes
                // payment_type_infos, which must follow PaymentTypeInfo's order.
                holder.description.setContent(value == null ? null : activity.getResources().getStringArray(R.array.payment_type_infos)[((PaymentTypeInfo) value).ordinal()]);
                return;
            case SHOW_TOTAL_AND_DETAILS:
                // Hidden, e.g. under TotalVisibility.AT_MANUAL_PAYMENT until the rider pays the driver.
                holder.amount.setVisible(Boolean.TRUE.equals(value));
                holder.items.setVisible(Boolean.TRUE.equals(value));
                return;
            case SHOW_EXTENDED_DETAILS:
                ((CompoundButton) holder.detailsToggle.view).setChecked(Boolean.TRUE.equals(value));
                return;
            case SET_DELIVERY_TOTAL_COST:
                line(holder.total, activity.getString(R.string.payment_delivery_total), (String) value);
                return;
            default:
        }
    }

    /** A "label: value" line, shown only with a value. */
    private static void line(PaymentViewHolder.Field field, String label, String value) {
        // The field keeps this entry even while hidden.
        field.setContent(new DetailEntry(label, value));
        // E.g. a null Money formats to "", which hides the line.
        field.setVisible(value != null && !value.isEmpty());
    }

    @Override
    public void request(Object what, Object payload) {
        if (what instanceof DialogRequest) {
            DialogRequest request = (DialogRequest) what;
            // The single button has no listener and only closes the dialog; String.valueOf turns a
            // null defaultButton into "null".
            new AlertDialog.Builder(activity).setTitle(request.title).setMessage(request.message)
                    .setPositiveButton(String.valueOf(request.defaultButton), null).show();
        } else if (what == PaymentProperty.REQUEST_SHOW_REPORT) {
            PaymentTexts texts = commonTexts();
            // which is the tapped item's index. The items follow PaymentProblemKind's declaration
            // order, so 0 gives NO_FUNDS and 1 gives WRONG_PRICE.
            new AlertDialog.Builder(activity).setTitle(texts.reportText())
                    .setItems(new CharSequence[]{texts.noFundsText(), texts.wrongPriceText()}, (dialog, which) ->
                            events.onNext(new PaymentViewEvent(PaymentEventType.REPORT_PROBLEM, PaymentProblemKind.values()[which])))
                    .show();
        } else if (what == PaymentProperty.REQUEST_GIVE_CHANGE) {
            // Only OK sends PAY_CASH_WITH_CHANGE, with no payload; closing the dialog any other
            // way sends nothing.
            new AlertDialog.Builder(activity).setTitle(commonTexts().cashText())
                    .setPositiveButton(android.R.string.ok, (dialog, which) ->
                            events.onNext(new PaymentViewEvent(PaymentEventType.PAY_CASH_WITH_CHANGE, null)))
                    .show();
        }
    }

    public static String format(Money money) {
        // A missing amount gives "", which the callers above treat as no value.
        if (money == null || money.amount == null) return "";
        // The amount is in hundredths. Division and remainder both truncate toward zero, so the
        // sign is added once: e.g. -1234 gives "-12.34" and -5 gives "-0.05", followed by the
        // currency's enum name when one is set.
        return (money.amount < 0 ? "-" : "") + Math.abs(money.amount / 100) + "." + String.format("%02d", Math.abs(money.amount % 100)) + (money.currency == null ? "" : " " + money.currency.name());
    }
}

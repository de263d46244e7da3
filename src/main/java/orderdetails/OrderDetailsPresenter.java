/*
 * Drives the order details screen: the constructor seeds icons and texts and hides contact
 * controls, createViewModel builds the bindings, eventStream turns clicks, the details toggle and
 * dialog results into OrderAction events, and handleEvent applies incoming events to the bindings.
 * handleEvent branches on the ordinal of the event's Company type and casts the payload to what
 * each branch expects, so the sender and the constant order must agree. Trip events fill stop
 * rows, price status, contact area and detail list; stops, details and location keep trip state,
 * and dialogShown, once set by an error dialog, blocks later dialog requests.
 */
package orderdetails;

import app.mapping.SwitchFunction;
import events.OrderAction;
import avatars.PhoneFormat;
import base.BaseCoordinator;
import binding.CaptchaListener;
import binding.CaptchaPlatform;
import binding.ListBinding;
import binding.NetworkStateProvider;
import binding.ScreenBinding;
import binding.StatusTextBinding;
import binding.TextBinding;
import binding.ToggleView;
import app.dialogs.ButtonStyle;
import app.dialogs.DialogButton;
import app.dialogs.actions.DialogAction;
import app.card.KeyValuePair;
import common.MappedKey;
import app.card.PricingConfig;
import common.TextChecks;
import counting.SubscriptionUtils;
import details.DetailBuilder;
import app.component.AppComponent;
import dialogs.DialogModel;
import dialogs.Picker;
import dialogs.Prompt;
import events.Company;
import events.OrderEvent;
import formatters.DistanceFormatter;
import format.LabelFormatter;
import app.format.MoneyFormatter;
import formatters.PriceFormatter;
import format.TimeFormatter;
import formatting.StopFormatter;
import handlers.IntAction;
import providers.InstanceProvider;
import io.reactivex.rxjava3.core.Observable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import labels.StopLabels;
import mapping.SortKeyMapper;
import model.ContactInfo;
import model.FeeKind;
import app.payment.Money;
import app.payment.Payment;
import app.payment.PaymentStatus;
import model.Percent;
import model.StopLocation;
import presenter.DelayedAction;
import app.common.CommonStrings;
import routes.RouteLabels;
import rows.DetailRowBuilder;
import app.rules.TripStages;
import quote.QuoteUtils;
import app.screen.ScreenContext;
import app.events.ViewEvent;
import order.OrderSession;
import app.share.ShareInfo;
import status.LoadStatus;
import stops.StopSummary;
import app.strings.StringProvider;
import app.payment2.ActionSupplier;
import text.TextJoiner;
import time.TimeRanges;
import app.trip.OrderTrip;
import app.messages.ActionType;
import app.messages.DumpHelper;
import app.messages.OrderStage;
import app.messages.QuoteRequest;
import trips.ServiceLevel;
import app.messages.TripFee;
import app.messages.TripSummary;
import app.core.ConstraintsFactory;
import ui.DialogFactory;
import binding.EventBinder;
import values.ValueSupplier;

public final class OrderDetailsPresenter
        extends BaseCoordinator {

    /**
     * Builds the dialogs, prompts and picker shown by ordinals 11 to 15.
     */
    public final DialogFactory dialogs;
    /**
     * Supplies the stop labels, stop descriptions and sort key mapper used to build the stop rows
     * for a trip.
     */
    public final DetailRowBuilder rowBuilder;
    public final PresenterAction actionHandler;

    /**
     * Stages parsed from the trip's locations on each trip-details event (ordinal 5); an empty
     * list until the first one arrives.
     */
    public List stops = Collections.emptyList();
    /**
     * Replaced by the list payload of ordinal 8; empty until then.
     */
    public List details = Collections.emptyList();
    /**
     * Fare-route location recomputed on each trip-details event; null until the first one.
     */
    public StopLocation location;
    /**
     * Set true only by the two error dialogs and never cleared in this class; while true, the
     * dialog requests of ordinals 11 to 15 show nothing.
     */
    public boolean dialogShown;

    public OrderDetailsPresenter(ScreenContext context, AppComponent appComponent) {
        super(context, 2);

        this.actionHandler = new PresenterAction(this, 0);
        this.dialogs = new DialogFactory(
                this.deps.commonStrings(),
                this.getFormatter(),
                this.strings(),
                this.deps.moneyFormatter()
        );
        this.rowBuilder = new DetailRowBuilder(this.getFormatter(), this.deps.labelFormatter());
        // The trip-details branch calls this mapper for every stop row, so it has to be set before
        // any trip arrives.
        this.rowBuilder.sortKeyMapper = (SortKeyMapper) ((InstanceProvider) appComponent.sortKeyMapperProvider).get();

        // The cast expects the binding to already be an OrderDetailsBinding, the type
        // createViewModel returns.
        OrderDetailsBinding screen = (OrderDetailsBinding) this.binding;
        screen.exitButton.setValue(this.icons.iconResIdFor("ARROW_LEFT"));

        StringProvider texts = this.strings();
        screen.titleText.setValue(texts.getSubtitle());
        screen.infoVisible.setValue(texts.getAvatarUrl());

        screen.avatarView.placeholder.set(this.icons.iconResIdFor("AVATAR_PLACEHOLDER"));

        // Contact controls start hidden; the trip-details branch shows the call and message
        // buttons and the avatar only when contact data exists and contact is allowed.
        screen.avatarView.setEnabled(false);
        screen.callButton.setVisible(false);
        screen.callButton.setValue(this.icons.iconResIdFor("IC_CALL"));
        screen.messageButton.setVisible(false);
        screen.messageButton.setValue(this.icons.iconResIdFor("IC_MESSAGE"));
        screen.shareToggle.setVisible(false);

        screen.placeholderText.setValue(texts.getPlaceholder());

        screen.rowsView.setItemListener(new IntAction(14));
        screen.rowsList.setItemListener(new IntAction(15));

        this.track(new DelayedAction(new PresenterAction(this, 1), 9));
    }

    @Override
    public final Observable eventStream() {
        EventBinder b =
                new EventBinder(this, new EventMapper(0));
        OrderDetailsBinding s = (OrderDetailsBinding) this.binding;

        // Each control emits one fixed OrderAction; dialog results are merged into the same
        // stream, so a single consumer sees both clicks and dialog choices.
        b.bindClick(s.exitButton, OrderAction.EXIT);
        b.bindClick(s.cancelButton, OrderAction.LAUNCH_ORDER_CANCELLATION);
        b.bindToggle(s.detailsToggle, OrderAction.SWITCH_DETAILS);
        b.bindClick(s.callButton, OrderAction.CALL_CUSTOMER);
        b.bindClick(s.messageButton, OrderAction.MESSAGE_CUSTOMER);
        b.merge(s.dialogRequests.events);

        return b.build();
    }

    @Override
    public final ScreenBinding createViewModel() {
        OrderDetailsBinding s = new OrderDetailsBinding(this);

        s.titleText = new TextBinding(s, new SwitchFunction(4));
        s.stopsText = new TextBinding(s, new SwitchFunction(13));
        s.locationText = new StatusTextBinding(s, new SwitchFunction(14));
        s.detailsToggle = s.createToggle(new SwitchFunction(15));
        s.rowsView = new ListBinding(s, new SwitchFunction(16));
        s.infoVisible = new TextBinding(s, new SwitchFunction(17));

        s.avatarView = new CaptchaPlatform(s, new SwitchFunction(5));
        s.callButton = new CaptchaListener(s, new SwitchFunction(6));
        s.messageButton = new CaptchaListener(s, new SwitchFunction(7));
        s.shareToggle = new ToggleView(s, new SwitchFunction(8));
        s.nameText = new TextBinding(s, new SwitchFunction(9));

        s.placeholderText = new TextBinding(s, new SwitchFunction(10));
        s.distanceText = new TextBinding(s, new SwitchFunction(11));
        s.rowsList = new NetworkStateProvider(s, new SwitchFunction(12));

        return s;
    }

    @Override
    public final void handleEvent(ViewEvent event0) {
        // Payload types by ordinal: 0, 9 and 10 Boolean; 1 OrderTrip or null; 2 to 4 and 15 Money;
        // 5 to 7 OrderTrip; 8 and 13 List; 16 ActionType; 17 KeyValuePair. A mismatched payload
        // fails with ClassCastException.
        OrderEvent event = (OrderEvent) event0;
        Object payload = event.payload;
        OrderDetailsBinding b = (OrderDetailsBinding) this.binding;

        // Reordering the Company constants would route events to other branches; ordinals above 17
        // match no branch and change nothing.
        switch (((Company) event.type).ordinal()) {
            case 0: {
                ToggleView t = b.loadingToggle;

                Boolean flag0 = (Boolean) payload;

                t.setValue(flag0);

                break;
            }
            case 1: {
                OrderTrip trip = (OrderTrip) payload;
                // A null trip hides the stops text, the price text and the details toggle, and
                // also disables the toggle.
                if (trip == null) {
                    b.stopsText.setVisible(false);
                    b.locationText.setVisible(false);
                    ToggleView t = b.detailsToggle;
                    t.setVisible(false);
                    t.setEnabled(false);
                } else {
                    // Stop count, payments, stage and estimate are summarised and formatted into a
                    // single line of stop text.
                    int stopCount = SubscriptionUtils.countStops(trip);
                    ArrayList stops = trip.getPayments();
                    OrderStage stage = trip.getStage();
                    Money steps = trip.getEstimate();
                    StopSummary summary = new StopSummary(stopCount, stops, stage, steps);

                    String stopsText = StopFormatter.formatStops(summary, new SwitchFunction(19), this.deps.commonStrings(), this.deps.moneyFormatter());
                    b.stopsText.setValue(stopsText);

                    boolean hasStops = TextChecks.hasText(stopsText);
                    // The stops text shows only when formatting produced some text.
                    b.stopsText.setVisible(hasStops);

                    // locationText carries the formatted trip price; the details toggle is shown
                    // and enabled only when that price text is non-empty.
                    String location = this.deps.moneyFormatter().format(trip.getPrice());
                    boolean hasLoc = TextChecks.hasText(location);
                    b.locationText.setValue(location);
                    b.locationText.setStatus(LoadStatus.SUCCESS);
                    b.locationText.setVisible(hasLoc);

                    ToggleView t = b.detailsToggle;
                    t.setVisible(hasLoc);
                    t.setEnabled(hasLoc);
                }
                break;
            }
            // Ordinals 2 to 4 share one shape and differ only in status text and LoadStatus:
            // pending gives NORMAL, failed ERROR and completed SUCCESS, with the Money payload
            // formatted as the price.
            case 2: {
                b.stopsText.setValue(this.strings().getPendingText());
                b.locationText.setValue(this.deps.moneyFormatter().format((Money) payload));
                b.locationText.setStatus(LoadStatus.NORMAL);
                break;
            }
            case 3: {
                b.stopsText.setValue(this.strings().getFailedText());
                b.locationText.setValue(this.deps.moneyFormatter().format((Money) payload));
                b.locationText.setStatus(LoadStatus.ERROR);
                break;
            }
            case 4: {
                b.stopsText.setValue(this.strings().getCompletedText());
                b.locationText.setValue(this.deps.moneyFormatter().format((Money) payload));
                b.locationText.setStatus(LoadStatus.SUCCESS);
                break;
            }
            case 5: {
                OrderTrip trip = (OrderTrip) payload;
                // Share info supplies the canCall, canMessage and canChat flags that gate the
                // buttons below.
                ShareInfo info = trip.buildShareInfo();

                OrderSession session = (OrderSession) trip.session;
                String phone = null;
                String driver = null;

                // phone and driver stay null when the session has no contact.
                ContactInfo ci1 = session.getContact();
                if (ci1 != null) {
                    phone = ci1.phone;
                }

                ContactInfo ci2 = session.getContact();
                if (ci2 != null) {
                    driver = ci2.name;
                }
                // hidden is true when either phone or name has text, and from here on it means the
                // contact area is shown; for example, an empty phone with a non-empty name gives
                // true.
                boolean hidden = TextChecks.hasText(phone) || TextChecks.hasText(driver);
                // For an active trip in one of the active stages, the result becomes the
                // preferences' contactAllowed, so it ends as data present and contact allowed.
                if (hidden && trip.isActive()) {
                    OrderStage stage = trip.getStage();
                    if (TripStages.activeStages.contains(stage)) {
                        hidden = trip.getOrderData().preferences.contactAllowed;
                    }
                }

                // Each control adds its own condition: call needs canCall, message needs
                // canMessage or canChat, and nameText also needs phone text.
                b.callButton.setVisible(hidden && info.canCall);
                boolean msgHidden = hidden && (info.canMessage || info.canChat);
                b.messageButton.setVisible(msgHidden);
                b.infoVisible.setVisible(hidden);

                b.avatarView.setVisible(hidden);
                boolean nameHidden = hidden && TextChecks.hasText(phone);
                b.nameText.setVisible(nameHidden);

                // When contact is not shown both values are cleared, so an earlier trip's contact
                // does not remain in the bindings.
                if (hidden) {
                    b.avatarView.setValue(PhoneFormat.format(driver));
                    b.nameText.setValue(phone);
                } else {
                    b.avatarView.setValue(null);
                    b.nameText.setValue(null);
                }

                // Both the fare-route location and the parsed stages are refreshed on every
                // trip-details event.
                this.location = ConstraintsFactory.locationFor(trip.getDumpHelper(), trip.getOrderData().fareRoute);
                this.stops = PricingConfig.parseStages(trip.getLocations());

                DetailRowBuilder rb = this.rowBuilder;

                ArrayList<DetailRow> rows = new ArrayList<>();
                int count = trip.getLocationCount();

                // With four locations, index 0 gets PICK_UP, 1 and 2 get STOP with extras "1" and
                // "2", and 3 gets DROP_OFF. With three, the middle STOP has a null extra. A lone
                // location is a pick-up because index 0 is tested first.
                for (int i = 0; i < count; i++) {
                    String title;
                    if (i == 0) {
                        title = ((StopLabels) rb.labels).pickupTitle();
                    } else if (i == count - 1) {
                        title = ((StopLabels) rb.labels).dropOffTitle();
                    } else {
                        title = ((StopLabels) rb.labels).stopTitle();
                    }

                    String details = rb.describeStop(trip, i);
                    KeyValuePair stop;

                    if (i == 0) {
                        stop = new KeyValuePair(StopType.PICK_UP, null);
                    } else if (i == count - 1) {
                        stop = new KeyValuePair(StopType.DROP_OFF, null);
                    } else {
                        String extra = (count > 3) ? String.valueOf(i) : null;
                        stop = new KeyValuePair(StopType.STOP, extra);
                    }

                    // The sort key comes from the pickup location, from the dump-helper location
                    // with no route for the last index, or from the stop location in between; a
                    // null key leaves the value null.
                    MappedKey key = ((SortKeyMapper) rb.sortKeyMapper).map(i == 0 ? trip.getPickupLocation() : (i == count - 1) ? ConstraintsFactory.locationFor(trip.getDumpHelper(), null) : trip.getStopLocation(i));
                    String sortValue = key != null ? key.sortKey() : null;

                    rows.add(new DetailRow(title, details, stop, sortValue));
                }

                StopLocation location = ConstraintsFactory.locationFor(trip.getDumpHelper(), trip.getOrderData().fareRoute);
                // With fewer than two locations and a fare-route location, a drop-off row is
                // appended and described at index count, one past the last; one location thus
                // gives a pick-up then a drop-off, and none gives only the drop-off.
                if (location != null && trip.getLocationCount() < 2) {
                    String title = ((StopLabels) rb.labels).dropOffTitle();
                    String details = rb.describeStop(trip, count);
                    KeyValuePair stop = new KeyValuePair(StopType.DROP_OFF, null);
                    String sortValue = ((SortKeyMapper) rb.sortKeyMapper).map(location).sortKey();

                    rows.add(new DetailRow(title, details, stop, sortValue));
                }

                b.rowsList.setValue(rows);

                this.dialogRequestsOptional().ifPresent(new PresenterAction(this, 3));

                // A distance of 2.4 is shown and passed as Math.round(2400.0) = 2400; the test is
                // strict, so exactly 1.0 hides the text though its value is still set.
                double distance = trip.getDistance();
                b.distanceText.setVisible(distance > 1.0);
                // The route's kilometres in the order's unit ("2.4 km").
                b.distanceText.setValue(this.deps.distanceFormatter(trip.getOrderData().distanceUnit).format(Math.round(distance * 1000.0), false));

                break;
            }
            case 6: {
                // Ordinal 6 replaces the whole list with the builder's rows; ordinal 7 appends the
                // same rows after its own entries.
                b.rowsView.setItems(DetailBuilder.build((OrderTrip) payload, this.deps.commonStrings(), this.strings(), this.deps.labelFormatter()));
                break;
            }
            case 7: {
                OrderTrip trip = (OrderTrip) payload;
                ListBinding lv = b.rowsView;

                CommonStrings reviewStrings = this.deps.commonStrings();
                StringProvider texts = this.strings();
                MoneyFormatter fmt = this.deps.moneyFormatter();
                TimeFormatter timeFmt = this.deps.timeFormatter();
                DistanceFormatter distFmt = this.deps.distanceFormatter(trip.getOrderData().distanceUnit);
                PriceFormatter priceFmt = this.deps.priceFormatter();
                LabelFormatter labelFmt = this.deps.labelFormatter();

                QuoteRequest quote = trip.getOrderData().preferences;
                TripSummary summary = trip.getOrderData().summary;
                // Entries appear in the order added: fare, duration, distance, time range, extras,
                // tip, notice, discount, surcharge, bonus, trip distance, paid payments, fees,
                // then the builder's rows; each is skipped when its source is null.
                ArrayList<DetailEntry> entries = new ArrayList<>();

                Money escrow = trip.getPrice();
                // The fare needs both a trip price and preferences; it pairs the preferences'
                // amount with the price's currency.
                Money diff = (escrow != null && quote != null)
                        ? new Money(quote.amount, escrow.currency) : null;

                if (diff != null) {
                    entries.add(new DetailEntry(reviewStrings.getFareLabel(), fmt.format(diff)));
                }

                Long waitTime = summary != null ? summary.time : null;
                if (waitTime != null) {
                    entries.add(new DetailEntry(reviewStrings.getDurationLabel(), timeFmt.format(waitTime)));
                }

                Long dist = summary != null ? summary.distance : null;
                if (dist != null) {
                    entries.add(new DetailEntry(reviewStrings.getDistanceLabel(), distFmt.format(dist, false)));
                }

                if (quote != null) {
                    entries.add(new DetailEntry(texts.getTimeRangeLabel(),
                            TimeRanges.format(quote.rangeStart, quote.rangeEnd, quote.rangeZone, reviewStrings)));
                }

                if (summary != null) {
                    Money e = summary.extraCost;
                    if (e != null) {
                        entries.add(new DetailEntry(reviewStrings.getExtrasLabel(), fmt.format(e)));
                    }
                }

                // A tip shows only with a positive amount. Its label joins the dump helper's rate
                // as a percent with the tip amount, as formatPercent(0.1) + " (" + tip + ")", and
                // uses rate 0.0 when there is no dump helper.
                Money tip = (summary != null && summary.tips != null && summary.tips.amount > 0)
                        ? summary.tips : null;
                if (tip != null) {
                    DumpHelper dumpHelper = trip.getDumpHelper();
                    double fee = dumpHelper != null ? dumpHelper.rate : 0.0;
                    String feeText = fmt.format(tip);
                    String feeFormatted = priceFmt.formatPercent(fee);
                    String label = TextJoiner.join(feeFormatted, " (", feeText, ")");

                    entries.add(new DetailEntry(reviewStrings.getTipLabel(), label));
                }

                if (quote != null && QuoteUtils.isFlagged(quote)) {
                    // A flagged quote adds a notice row with an empty value.
                    entries.add(new DetailEntry(texts.getNoticeLabel(), ""));
                }

                if (summary != null) {
                    Money val = summary.couponDiscount;
                    if (val != null) {
                        entries.add(new DetailEntry(texts.getDiscountLabel(), fmt.format(val)));
                    }
                }
                if (summary != null) {
                    Money val = summary.surcharge;
                    if (val != null) {
                        entries.add(new DetailEntry(texts.getSurchargeLabel(), fmt.format(val)));
                    }
                }
                if (summary != null) {
                    Money val = summary.bonusAmount;
                    if (val != null) {
                        entries.add(new DetailEntry(reviewStrings.getBonusLabel(), fmt.format(val)));
                    }
                }

                double distance = trip.getDistance();
                // Uses the same strict threshold and metre conversion as the distance text in the
                // trip-details branch.
                if (distance > 1.0) {
                    entries.add(new DetailEntry(texts.getTripDistanceLabel(), distFmt.format(Math.round(distance * 1000.0), false)));
                }

                for (Payment p : (List<Payment>) trip.getPayments()) {
                    // Only PAID payments are listed, each labelled by its method.
                    if (p.paymentStatus == PaymentStatus.PAID) {
                        String label = StopFormatter.paymentLabel(p.method, reviewStrings);
                        String val = fmt.format(p.money);
                        entries.add(new DetailEntry(label, val));
                    }
                }

                TripSummary summary2 = trip.getOrderData().summary;
                List fees = summary2 != null ? summary2.appliedFees : null;
                // A missing summary or fee list is treated as no fees.
                if (fees == null) fees = new ArrayList();

                for (TripFee fee : (List<TripFee>) fees) {
                    // TRANSACTIONAL fees are always skipped; CANCELLATION fees show only when
                    // preferences exist with cancellationFeeShown true.
                    if (fee.kind == FeeKind.TRANSACTIONAL ||
                            (fee.kind == FeeKind.CANCELLATION && (quote == null || !quote.cancellationFeeShown))) {
                        continue;
                    }

                    // The label is picked by the fee kind's declaration position.
                    String label;
                    // Ordinals without a branch, such as 1, fall back to the constant's name().
                    switch (fee.kind.ordinal()) {
                        case 0:
                            label = reviewStrings.getBookingFeeLabel();
                            break;
                        case 2:
                            label = reviewStrings.getExtraFeeLabel();
                            break;
                        case 3:
                            label = reviewStrings.getServiceFeeLabel();
                            break;
                        case 4:
                            label = reviewStrings.getFeeLabel(reviewStrings.getServiceFeeLabel());
                            break;
                        default:
                            label = fee.kind.name();
                            break;
                    }

                    Money val = fee.amount;
                    String name = fee.name;
                    Percent charge = fee.percent;
                    // A missing percent counts as 0.0, which leaves it out; the stored value is
                    // divided by 100 before formatting, unlike the tip rate.
                    double percent = charge != null ? charge.value : 0.0;

                    StringBuilder desc = new StringBuilder();
                    boolean hasAmount = val != null;

                    // An amount formatting to "3.00", name "Airport" and percent 5 give "3.00
                    // (Airport " + formatPercent(0.05) + ")"; with no amount and no name only
                    // formatPercent(0.05) remains, without parentheses.
                    if (hasAmount) desc.append(fmt.format(val));
                    if (name != null || percent != 0.0) {
                        if (hasAmount) desc.append(" (");
                        if (name != null) desc.append(name);
                        if (percent != 0.0) {
                            // A space separates the percent only from text already written.
                            if (desc.length() > 0) desc.append(' ');
                            desc.append(priceFmt.formatPercent(percent / 100.0));
                        }
                        if (hasAmount) desc.append(')');
                    }

                    entries.add(new DetailEntry(label, desc.toString()));
                }

                List fullDetails = DetailBuilder.build(trip, reviewStrings, texts, labelFmt);
                entries.addAll(fullDetails);

                lv.setItems(entries);
                break;
            }
            case 8: {
                // Stores the list in details; the PresenterAction runs only when
                // dialogRequestsOptional holds a value.
                this.details = (List) payload;
                this.dialogRequestsOptional().ifPresent(new PresenterAction(this, 2));
                break;
            }
            case 9: {
                ToggleView t = b.shareToggle;
                Boolean flag1 = (Boolean) payload;
                t.setValue(flag1);
                break;
            }
            case 10: {
                // The payload must be non-null, since it is unboxed.
                boolean cancel = (Boolean) payload;
                if (cancel) {
                    b.cancelButton.setValue(this.strings().getCancelLabel());
                    b.cancelButton.setVisible(true);
                } else {
                    b.cancelButton.setValue(null);
                    b.cancelButton.setVisible(false);
                }
                break;
            }
            case 11: {
                // Ordinals 11 to 15 each show a dialog only while no error dialog has set
                // dialogShown.
                if (!this.dialogShown) {
                    DialogModel dialog = this.dialogs.createDialog();
                    b.dialogRequests.show(dialog);
                }
                break;
            }
            case 12: {
                if (!this.dialogShown) {
                    Prompt prompt = this.dialogs.createPrompt(new ActionSupplier(18), new ActionSupplier(19));
                    b.dialogRequests.show(prompt);
                }
                break;
            }
            case 13: {
                List items = (List) payload;
                if (!this.dialogShown) {
                    Prompt prompt = this.dialogs.createListPrompt(new SwitchFunction(18), new ActionSupplier(17), items);
                    b.dialogRequests.show(prompt);
                }
                break;
            }
            case 14: {
                if (!this.dialogShown) {
                    Picker picker = this.dialogs.createPicker(new SwitchFunction(20), new ActionSupplier(21));
                    b.dialogRequests.show(picker);
                }
                break;
            }
            case 15: {
                Money fee = (Money) payload;
                if (!this.dialogShown) {
                    // The fee is passed both to the ValueSupplier and to the prompt itself.
                    Prompt prompt = this.dialogs.createAmountPrompt(new ValueSupplier(1, fee), new ActionSupplier(16), fee);
                    b.dialogRequests.show(prompt);
                }
                break;
            }
            case 16: {
                ActionType type = (ActionType) payload;
                // Set before showing, so any later request from ordinals 11 to 15 is ignored.
                this.dialogShown = true;

                // The two error dialogs each have a single primary OK button and differ in their
                // ActionSupplier code and message.
                ActionSupplier action = new ActionSupplier(20);
                DialogButton target = new DialogButton(this.deps.commonStrings().getOkLabel(), ButtonStyle.PRIMARY);
                DialogAction callback = new DialogAction(action, target);

                String title = this.strings().getErrorTitle();
                StringProvider texts = this.strings();

                String message;
                // ActionType ordinal 0 gives the blocked message and 1 the unavailable message;
                // any other type shows its toString().
                switch (type.ordinal()) {
                    case 0:
                        message = texts.getActionBlockedMessage();
                        break;
                    case 1:
                        message = texts.getActionUnavailableMessage();
                        break;
                    default:
                        message = type.toString();
                        break;
                }

                DialogModel dialog = new DialogModel(title, message, callback);
                b.dialogRequests.show(dialog);
                break;
            }
            case 17: {
                KeyValuePair pair = (KeyValuePair) payload;
                this.dialogShown = true;

                // The pair carries the stage as key and the service level as value; RouteLabels
                // turns both into the dialog message.
                OrderStage stage = (OrderStage) pair.key;
                ServiceLevel level = (ServiceLevel) pair.value;

                ActionSupplier action = new ActionSupplier(15);
                DialogButton target = new DialogButton(this.deps.commonStrings().getOkLabel(), ButtonStyle.PRIMARY);
                DialogAction callback = new DialogAction(action, target);

                String title = this.strings().getStageErrorTitle();
                String route = RouteLabels.describe(stage, level, this.strings(), this.deps.commonStrings());

                DialogModel dialog = new DialogModel(title, route, callback);
                b.dialogRequests.show(dialog);
                break;
            }
        }
    }
}

/*
 * Drives seventeen screen variants (types 0 to 16) plus a fallback selection screen from one
 * coordinator, chosen by the final type field. For a given type, createViewModel builds the view
 * model and attaches its properties. viewEvents, and extraEvents for type 17, turn that model's
 * clicks, toggles and text changes into one stream of typed events. handleAction takes incoming
 * typed actions and writes them back onto the same model as text, visibility, loading or enabled
 * state, dialogs or navigation. All the switches agree on one view-model class per type, and every
 * branch casts to it.
 */
package app.presenter;

import app.actionlog.UnhandledActions;
import app.amount.AmountMode;
import app.amount.AmountViewModel;
import api.messages.ApiMoney;
import app.api.MessageEnvelope;
import app.apimapping.ApiMapper;
import app.binding.AmountProperty;
import app.binding.ButtonProperty;
import app.binding.ClickableProperty;
import app.binding.DialogSink;
import app.binding.ImageTextProperty;
import app.binding.InputProperty;
import app.binding.ListProperty;
import app.binding.RatingProperty;
import app.binding.RowListProperty;
import app.binding.StatefulButton;
import app.binding.TextProperty;
import app.binding.TimePickerProperty;
import app.binding.ViewModel;
import app.bonus.BonusFormatter;
import app.callbacks.NavigatorCallback;
import app.callbacks.ScreenFactory;
import app.common.CommonStrings;
import app.context.AppContext;
import app.converters.ValueConverters;
import app.coordinator.BaseCoordinator;
import app.core.SubscriptionBuilder;
import app.dialog.ActionListBuilder;
import app.dialog.ActionSheet;
import app.dialog.IconDialogBuilder;
import app.dialog.SelectionDialog;
import app.trip.Contact;
import app.domain.DriverStats;
import app.domain.SearchType;
import app.domain.Tier;
import app.domain.TierSnapshot;
import app.done.DoneViewModel;
import app.donemappers.DoneMappers;
import app.driver.DriverHomeFactories;
import app.driver.DriverHomeFormatter;
import app.driver.DriverHomeViewModel;
import app.driverfactories.DriverPropertyFactories;
import app.editmappers.ProfileEditMappers;
import app.enums.EnumOrdinals;
import app.errors.ErrorMessages;
import app.eventmappers.ScreenEventMappers;
import app.events.AboutPageEvent;
import app.events.AmountEvent;
import app.events.CaptureEvent;
import app.events.DoneEvent;
import app.events.DriverEvent;
import app.events.FormEvent;
import app.events.ItemEvent;
import app.events.NotesEvent;
import app.events.PaymentSheetEvent;
import app.events.ProfileActionEvent;
import app.events.ProfileEditEvent;
import app.events.ProfileEvent;
import app.events.SearchEvent;
import app.events.SupportEvent;
import app.events.TimeEvent;
import app.events.TimeSettingEvent;
import app.factories.PropertyFactory;
import app.form.FormViewModel;
import app.format.CurrencyDigits;
import app.format.DateFormats;
import app.format.MoneyFormatter;
import app.format.NumberFormatter;
import app.handlers.DeferredValue;
import app.handlers.DialogHandlers;
import kb.DrawableIcon;
import app.images.ImageSource;
import app.itemlist.ItemListViewModel;
import app.likes.LikeInfo;
import app.list.ListController;
import app.mappers.EventMappers;
import app.mappers.PropertyFactories;
import app.mapping.EventMapping;
import app.media.MediaSource;
import app.messages.MessageProvider;
import app.nav.NavigatorCommand;
import app.nav.ScreenPredicate;
import app.dialogs.DialogButton;
import app.navigation.MessageDialogs;
import app.dialogs.ButtonStyle;
import app.order.OrderFactories;
import app.order.OrderViewModel;
import payment.PaymentStatus;
import app.orders.OrderDetails;
import app.ordertext.OrderSummary;
import app.payment.BalanceInfo;
import app.payment.BlockReason;
import app.payment.Currency;
import app.payment.Money;
import app.payment.PaymentKind;
import app.payment.ServerError;
import app.paymentmethods.PaymentMethodItem;
import app.presentation.ActionFactory;
import app.profileedit.ProfileEditViewModel;
import app.profilefactories.ProfileFieldFactories;
import app.progress.ProgressMessage;
import app.properties.AmountField;
import app.properties.DialogHost;
import app.properties.EditTextProperty;
import app.properties.ProgressProperty;
import app.properties.Property;
import app.rating.RatingFormatter;
import app.recipient.RecipientFactories;
import app.recipient.RecipientSearchViewModel;
import app.recipientfactories.RecipientFieldFactory;
import app.icons.IconResolver;
import app.schedule.ScheduleViewModel;
import app.screen.ActionHolder2;
import app.screen.ScreenContext;
import app.screens.EventWrapper;
import app.screens.PredicateAdapter;
import app.screens.ProgressViewModel;
import app.screens.ToolbarViewModel;
import app.scroll.ScrollTarget;
import app.selection.SelectionViewModel;
import app.selectionfactories.SelectionFactories;
import app.selectionmappers.SelectionMappers;
import app.settime.SetTimeMapper;
import app.settime.SetTimeViewModel;
import app.settimefactories.SetTimeFieldFactories;
import app.state.DisplayMode;
import app.state.DriverActionType;
import app.state.DriverBlockInfo;
import app.state.DriverEvent2;
import app.state.DriverLimits;
import app.state.DriverScheduleType;
import app.state.EmptyEvent;
import app.state.FareActionType;
import app.state.FareEvent;
import app.state.FareInfo;
import app.state.ItemsActionType;
import app.state.ItemsEvent;
import app.state.ListActionType;
import app.state.ListEvent;
import app.state.NotificationEvent;
import app.state.NotificationType;
import app.state.PaymentEvent;
import app.state.PaymentEventType;
import app.state.PaymentPageEvent;
import app.state.PaymentPageType;
import app.state.ProfileEditStateEvent;
import app.state.ProfileEditStateType;
import app.state.RowActionType;
import app.state.RowEvent;
import app.state.ScheduleEvent;
import app.state.SetTimeAction;
import app.state.SetTimeEvent;
import app.state.SettingsActionType;
import app.state.SettingsEvent;
import app.state.SubscriptionEvent;
import app.state.SubscriptionInfo;
import app.state.SubscriptionInfoType;
import app.state.TimeZoneInfo;
import app.state.ToggleEvent;
import app.state.ToggleType;
import app.state.UnitActionType;
import app.state.UnitEvent;
import app.state.VehicleActionType;
import app.state.VehicleEvent;
import app.strings.StringProvider;
import app.stripe.StripeSetupViewModel;
import app.stripefactories.StripeFieldFactories;
import app.subscription.RowLabel;
import app.subscription.RowLongValue;
import app.subscription.RowRenewalValue;
import app.subscription.SubscriptionRow;
import app.subscription.SubscriptionViewModel;
import app.subscriptions.AlertKind;
import app.subscriptions.PaymentFailureReason;
import app.subscriptions.RenewalInfo;
import app.subscriptions.SubscriptionDetails;
import app.subscriptions.TierBonus;
import app.text.StringFormat;
import app.tiers.TierBenefit;
import app.tiers.TierItem;
import app.tiers.TierRequirement;
import app.tiers.TierValueSelector;
import app.tiers.TiersViewModel;
import app.timecheck.TimeCheckViewModel;
import app.topup.TopUpViewModel;
import app.transfer.TransferActions;
import app.transfer.TransferBindings;
import app.transfer.TransferViewModel;
import app.transferfields.TransferFieldFactories;
import app.dialogs.actions.DialogAction;
import app.util.Amounts;
import app.util.Texts;


import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Objects;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Extends BaseCoordinator, which supplies everything the handlers here read: viewModel,
 * appContext, iconResolver, uiScheduler and the strings(), messages(), sharedStrings() and
 * navigator() accessors. An instance serves exactly one screen type for its whole life because
 * type is final. Every public method switches on that type first.
 */
public final class ScreenController extends BaseCoordinator {

    /**
     * Picks the branch in every switch of this class and never changes after construction. Values
     * 0 to 16 have their own branches. Any other value gets the SelectionViewModel from
     * createViewModel, an empty stream from viewEvents and the RowEvent branch of handleAction.
     * Among those other values, only 17 gets the option, back and button streams from extraEvents.
     */
    public final int type;

    /** Quiet time before search text becomes an event (RxJava's debounce takes it with the unit). */
    static final long SEARCH_DEBOUNCE_MS = 300L;

    /**
     * Only stores the type after the base class is set up. The second argument to super is the
     * same for every screen type, so screens here differ only through type.
     */
    public ScreenController(ScreenContext context, int type) {
        super(context, 2);
        this.type = type;
    }

    /**
     * Handles type 9 actions on the TransferViewModel, chosen by the PaymentEventType ordinal. 0
     * posts loading to the send button and 1 applies a new currency to the amount field. 2 fills
     * the recipient from a contact and 3 enables or disables sending. 4 shows a like confirmation
     * dialog and 5 a payment failure dialog. Any other ordinal returns with nothing changed. Each
     * branch casts the payload to its own class, so the sender must pair each type with the
     * matching payload.
     */
    private final void handlePaymentEvent(ActionHolder2 action) {
        ActionHolder2 event = (PaymentEvent) action;
        // ordinal() is called on the event type before any branch runs, so a null type throws a
        // NullPointerException here and nothing on the screen changes.
        int ordinal = ((PaymentEventType) event.type).ordinal();
        ViewModel screen = this.viewModel;
        Object payload = event.payload;
        if (ordinal != 0) {
            AppContext context = this.appContext;
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        // Only the two dialog branches (ordinals 4 and 5) need the icon resolver.
                        // They share the dialogs and dialog locals declared next, and both reach
                        // the single show call after the inner if-else.
                        IconResolver icons = this.iconResolver;
                        DialogHost dialogs;
                        SelectionDialog dialog;
                        if (ordinal != 4) {
                            if (ordinal != 5) {
                                return;
                            }
                            dialogs = ((TransferViewModel) screen).dialogs;
                            ArrayList list = new ArrayList<>();
                            // The failure icon is looked up by a string key through the shared
                            // IconResolver, as is the LIKE icon in the other dialog branch.
                            DrawableIcon icon = icons.iconResIdFor("PAYMENT_FAILED");
                            String title = strings().paymentFailedTitle();
                            PaymentFailureReason reason = (PaymentFailureReason) payload;
                            StringProvider stringProvider = strings();
                            // reason.ordinal() requires a non-null payload. Ordinals 1 to 4 map to
                            // the declined, insufficient funds, expired card and processing error
                            // texts. Ordinal 0 and any ordinal above 4 fall back to
                            // reason.toString(), so an unmapped reason still yields a message
                            // rather than nothing.
                            int reasonOrdinal = reason.ordinal();
                            String message = reasonOrdinal != 1
                                    ? reasonOrdinal != 2
                                    ? reasonOrdinal != 3
                                    ? reasonOrdinal != 4 ? reason.toString() : stringProvider.processingErrorReason()
                                    : stringProvider.expiredCardReason()
                                    : stringProvider.insufficientFundsReason()
                                    : stringProvider.declinedReason();
                            // The failure dialog has a single close button styled SECONDARY, and
                            // null is passed for the dismiss action. The like dialog in the other
                            // branch uses a PRIMARY OK button instead.
                            ActionFactory handler = new ActionFactory(9);
                            String label = context.commonStrings().close();
                            ButtonStyle kind = ButtonStyle.SECONDARY;
                            DialogButton target = new DialogButton(label, kind);
                            list.add(new DialogAction(handler, target));
                            // The SelectionDialog is only constructed when its action list holds
                            // at least one entry. An empty list fails with this exception instead
                            // of producing a dialog with nothing to select.
                            if (list.size() == 0) {
                                throw new RuntimeException("SelectionDialog should have at least one action to select");
                            }
                            dialog = new SelectionDialog(icon, title, message, null, list, null);
                        } else {
                            LikeInfo like = (LikeInfo) payload;
                            dialogs = ((TransferViewModel) screen).dialogs;
                            ArrayList list = new ArrayList<>();
                            DrawableIcon icon = icons.iconResIdFor("LIKE");
                            // The title puts the like text and the formatted amount on two lines
                            // joined by CR LF. The message below joins the contact's label and
                            // detail the same way, so a name and its detail appear one above the
                            // other.
                            String title = StringFormat.concat(strings().likeTitle(), "\r\n",
                                    context.moneyFormatter().format((Money) like.amount));
                            Contact contact = (Contact) like.contact;
                            String message = contact.label + "\r\n" + contact.detail;
                            // One OK action in PRIMARY style, handled by a TransferActions
                            // instance rather than the ActionFactory used for the failure dialog's
                            // close button.
                            TransferActions handler = new TransferActions(0);
                            String label = context.commonStrings().ok();
                            ButtonStyle kind = ButtonStyle.PRIMARY;
                            DialogButton target = new DialogButton(label, kind);
                            list.add(new DialogAction(handler, target));
                            if (list.size() == 0) {
                                throw new RuntimeException("SelectionDialog should have at least one action to select");
                            }
                            dialog = new SelectionDialog(icon, title, message, null, list, null);
                        }
                        // Both dialog branches end here. Any ordinal other than 4 or 5 returned
                        // earlier, so dialogs and dialog are always assigned by the time show
                        // runs.
                        dialogs.show(dialog);
                    } else {
                        // Ordinal 3: the Boolean payload is posted to the send button's enabled
                        // state as it stands, with no unboxing or default.
                        StatefulButton sendButton = ((TransferViewModel) screen).sendButton;
                        Boolean enabled = (Boolean) payload;
                        sendButton.enabled.post(enabled);
                    }
                } else {
                    // Ordinal 2: the contact's label fills the recipient name and its detail fills
                    // the recipient phone, both as plain text values.
                    Contact contact = (Contact) payload;
                    TransferViewModel transfer = (TransferViewModel) screen;
                    transfer.recipientName.setValue(contact.label);
                    transfer.recipientPhone.setValue(contact.detail);
                }
            } else {
                // Ordinal 1: the currency object is stored on the amount property and its label is
                // rebuilt through currencyLabel. A null currency passes null to currencyLabel
                // instead of calling toString, so no exception is thrown for it.
                Currency currency = (Currency) payload;
                TransferViewModel transfer = (TransferViewModel) screen;
                AmountProperty amount = transfer.amount;
                amount.currency = currency;
                StringProvider stringProvider = strings();
                int scale = Amounts.SCALE;
                amount.setCurrencyLabel(stringProvider.currencyLabel(currency != null ? currency.toString() : null));
                AmountField amountField = transfer.amount;
                context.moneyFormatter();
                Long zero = 0L;
                int zeroScale = Amounts.SCALE;
                // The placeholder is zero in major units: 0 divided by 100.0 gives 0.0.
                // formatAmount then receives the currency's digit count from CurrencyDigits.of as
                // both digit arguments, so the placeholder follows the currency instead of a fixed
                // precision. The amount and top-up screens repeat the same steps.
                Double value = zero.longValue() / 100.0;
                int digits = CurrencyDigits.of(currency);
                String formatted = NumberFormatter.DEFAULT.formatAmount(value, digits, digits);
                amountField.placeholder.post(formatted);
            }
        } else {
            // The transfer shows its loading on its Send button, which takes no second tap meanwhile.
            StatefulButton statusButton = ((TransferViewModel) screen).sendButton;
            Boolean loading = (Boolean) payload;
            statusButton.loading.post(loading);
        }
    }

    /**
     * Handles type 11 actions by ToggleType ordinal. 0 switches the message, note, main button
     * label and alreadyHaveButton between the connected and not-connected states. 1 shows or hides
     * the progress overlay. 2 shows an error dialog with a single close button. Any other ordinal
     * does nothing.
     */
    private final void handleToggleEvent(ActionHolder2 action) {
        ActionHolder2 event = (ToggleEvent) action;
        int ordinal = ((ToggleType) event.type).ordinal();
        // visible starts true and is cleared only in the not-connected branch. As a result,
        // alreadyHaveButton is visible exactly when connected is true, matching the note's
        // visibility set in each branch.
        boolean visible = true;
        ViewModel screen = this.viewModel;
        Object payload = event.payload;
        if (ordinal != 0) {
            AppContext context = this.appContext;
            if (ordinal != 1) {
                if (ordinal == 2) {
                    DialogSink dialogs = ((StripeSetupViewModel) screen).dialogs;
                    // The close action here is styled PRIMARY and runs a TransferActions handler.
                    // Both the error title and the message come from the string provider, not from
                    // the payload.
                    TransferActions handler = new TransferActions(14);
                    String label = context.commonStrings().close();
                    DialogAction closeAction = new DialogAction(handler, new DialogButton(label, ButtonStyle.PRIMARY));
                    MessageDialogs.show(strings().stripeErrorTitle(), strings().stripeErrorMessage(), closeAction, dialogs);
                }
            } else {
                // Unboxing the payload to a boolean means a null payload throws a
                // NullPointerException here instead of hiding the progress.
                boolean inProgress = (Boolean) payload;
                ProgressViewModel progressModel = (StripeSetupViewModel) screen;
                if (inProgress) {
                    ProgressProperty progress = progressModel.progress;
                    CommonStrings common = context.commonStrings();
                    // The progress message is built from the common strings with the same variant
                    // 1 that the top-up and schedule screens pass, so all three overlays read
                    // alike.
                    progress.show(new ProgressMessage(common, 1));
                } else {
                    progressModel.progress.hide();
                }
            }
        } else {
            boolean connected = (Boolean) payload;
            StringProvider stringProvider = strings();
            StripeSetupViewModel stripe = (StripeSetupViewModel) screen;
            ButtonProperty stripeButton;
            String label;
            if (connected) {
                stripe.message.setValue(stringProvider.stripeConnectedTitle());
                stripe.note.setVisible(true);
                stripeButton = stripe.stripeButton;
                label = stringProvider.stripeDashboardLabel();
            } else {
                stripe.message.setValue(stringProvider.stripeConnectTitle());
                TextProperty note = stripe.note;
                visible = false;
                note.setVisible(false);
                stripeButton = stripe.stripeButton;
                label = stringProvider.stripeConnectLabel();
            }
            // Each branch only picks the label and the note state. The label is written once here,
            // and alreadyHaveButton takes the shared visible flag.
            stripeButton.setValue(label);
            stripe.alreadyHaveButton.setVisible(visible);
        }
    }

    /**
     * Handles type 12 and acts only on SHOW_SUBSCRIPTION_INFO; any other type is ignored. The
     * details hold an optional current and an optional next renewal. Their presence toggles the
     * empty state and the two sections, and each section gets its bonus label and row list. Rows
     * start from buildSubscriptionActions and get more rows appended here, which is why that
     * method returns a mutable list.
     */
    private final void handleSubscriptionInfo(ActionHolder2 action) {
        ActionHolder2 event = (SubscriptionEvent) action;
        if (event.type == SubscriptionInfoType.SHOW_SUBSCRIPTION_INFO) {
            SubscriptionInfo info = (SubscriptionInfo) event.payload;
            SubscriptionDetails details = info.details;
            RenewalInfo current = details.current;
            boolean fallback = false;
            boolean hasCurrent = current != null;
            boolean hasNext = details.next != null;
            // emptyState shows only when neither renewal exists. For example, current null and
            // next present hides the empty state, hides the current section and shows the next
            // one.
            boolean hasAny = hasCurrent || hasNext;
            SubscriptionViewModel subscription = (SubscriptionViewModel) this.viewModel;
            subscription.emptyState.setVisible(!hasAny);
            subscription.currentSection.setVisible(hasCurrent);
            TextProperty currentBonusLabel = subscription.currentBonus;
            Integer currentBonus = info.currentBonus;
            // The label text is replaced only when a bonus exists. With a null bonus the old text
            // stays in place, but the following line hides the label.
            if (currentBonus != null) {
                currentBonusLabel.setValue(strings().numberedLabel(String.valueOf(currentBonus)));
            }
            currentBonusLabel.setVisible(currentBonus != null);
            List currentRows;
            if (hasCurrent) {
                RenewalInfo renewal = details.current;
                long startsAt = details.startsAt;
                Integer renewalGapHours = details.renewalGapHours;
                // rows and currentRows are the same list object, so the rows appended just below
                // end up in the list handed to currentRows.
                ArrayList rows = buildSubscriptionActions(renewal);
                currentRows = rows;
                // The gap row is added only for a positive hour count; null, zero or negative
                // counts leave it out. Its value is a DeferredValue built from this controller and
                // the hour count.
                if (renewalGapHours != null && renewalGapHours.intValue() > 0) {
                    rows.add(new SubscriptionRow(new RowLabel(this, 3), new DeferredValue(10, this, renewalGapHours)));
                }
                // Added only when the current renewal has a renewal date, but its value is built
                // from details.startsAt. The same startsAt later feeds the next section's start
                // text.
                if (renewal.renewalDate != null) {
                    rows.add(new SubscriptionRow(new RowLabel(this, 4), new RowLongValue(this, startsAt, 0)));
                }
            } else {
                // Collections.emptyList() cannot be appended to. Nothing tries to, because every
                // append in this method happens inside a hasCurrent or hasNext branch on a list
                // from buildSubscriptionActions.
                currentRows = Collections.emptyList();
            }
            subscription.currentRows.setValue(currentRows);
            subscription.nextSection.setVisible(hasNext);
            String startText;
            if (hasNext) {
                StringProvider stringProvider = strings();
                DateFormats dateFormats = this.appContext.dateFormats();
                long startsAt = details.startsAt;
                // startsAt is boxed to a Long, which DateFormat.format(Object) accepts as a Number
                // of epoch milliseconds. The result is formatted with startDateFormat and wrapped
                // in startsOnLabel. Without a next renewal, nextStart is cleared to null.
                startText = stringProvider.startsOnLabel(dateFormats.startDateFormat.format(Long.valueOf(startsAt)));
            } else {
                startText = null;
            }
            subscription.nextStart.setValue(startText);
            TextProperty nextBonusLabel = subscription.nextBonus;
            Integer nextBonus = info.nextBonus;
            if (hasNext && nextBonus != null) {
                nextBonusLabel.setValue(strings().numberedLabel(String.valueOf(nextBonus)));
            }
            // fallback is false and never reassigned, so the next bonus label is visible exactly
            // when a next renewal exists and carries a bonus.
            nextBonusLabel.setVisible(hasNext && nextBonus != null ? true : fallback);
            List nextRows;
            if (hasNext) {
                RenewalInfo next = details.next;
                ArrayList rows = buildSubscriptionActions(next);
                nextRows = rows;
                // The next section's rows end with one RowRenewalValue row for the next renewal,
                // appended after whichever duration, renewal date and price rows
                // buildSubscriptionActions produced.
                rows.add(new SubscriptionRow(new RowLabel(this, 0), new RowRenewalValue(this, next, 2)));
            } else {
                nextRows = Collections.emptyList();
            }
            subscription.nextRows.setValue(nextRows);
        }
    }

    /**
     * Handles type 13 actions on the TimeCheckViewModel by SettingsActionType ordinal. 0 sets the
     * time-mode label, 1 the zone line, 2 the device time and 3 the server time. 4 sets the
     * loading state and 5 navigates; other ordinals do nothing. modeText starts null and also
     * supplies the null text for the server-time branch.
     */
    private final void handleSettingsEvent(ActionHolder2 action) {
        ActionHolder2 event = (SettingsEvent) action;
        int ordinal = ((SettingsActionType) event.type).ordinal();
        String modeText = null;
        ViewModel screen = this.viewModel;
        boolean present = true;
        Object payload = event.payload;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            if (ordinal == 5) {
                                // Ordinal 5 changes no view state. It only hands a
                                // NavigatorCommand to navigator().ifPresent.
                                navigator().ifPresent(new NavigatorCommand(15));
                            }
                        } else {
                            Boolean loading = (Boolean) payload;
                            // The Boolean is unboxed before anything is posted, so a null payload
                            // throws here. While loading, the action button shows its loading
                            // state and verifyButton is disabled; both revert when the flag turns
                            // false.
                            boolean isLoading = loading;
                            TimeCheckViewModel timeCheck = (TimeCheckViewModel) screen;
                            timeCheck.actionButton.loading.post(loading);
                            timeCheck.verifyButton.setEnabled(!isLoading);
                        }
                    } else {
                        String serverTime = (String) payload;
                        TimeCheckViewModel timeCheck = (TimeCheckViewModel) screen;
                        // A null server time hides the line and sets its text to null. Otherwise
                        // the line is shown with the string wrapped by serverTimeLabel.
                        timeCheck.serverTime.setVisible(serverTime == null ? false : present);
                        String text = serverTime != null ? strings().serverTimeLabel(serverTime) : modeText;
                        timeCheck.serverTime.setValue(text);
                    }
                } else {
                    ((TimeCheckViewModel) screen).deviceTime.setValue(strings().deviceTimeLabel((String) payload));
                }
            } else {
                TimeZoneInfo zoneInfo = (TimeZoneInfo) payload;
                TimeCheckViewModel timeCheck = (TimeCheckViewModel) screen;
                // A null TimeZoneInfo hides the zone label and clears its text. Otherwise the
                // label shows zoneInfo.time, formatted in a zone picked from zoneInfo.offset.
                timeCheck.timeZoneLabel.setVisible(zoneInfo == null ? false : present);
                Property zoneLabel = timeCheck.timeZoneLabel;
                if (zoneInfo != null) {
                    DateFormats dateFormats = this.appContext.dateFormats();
                    // TimeZone.getAvailableIDs(int) reads its argument as a raw offset in
                    // milliseconds, so offset is cast to int. For instance, 3600000 returns the
                    // IDs of zones one hour ahead of UTC, and the first of them is used.
                    String[] availableIDs = TimeZone.getAvailableIDs((int) zoneInfo.offset);
                    int length = availableIDs.length;
                    long time = zoneInfo.time;
                    DateFormat zoneFormat = dateFormats.timeZoneFormat;
                    String formatted;
                    if (length > 0) {
                        // Format in the first zone matching the offset, then restore the original zone
                        TimeZone timeZone = zoneFormat.getTimeZone();
                        dateFormats.timeZoneFormat.setTimeZone(TimeZone.getTimeZone(availableIDs[0]));
                        formatted = dateFormats.timeZoneFormat.format(Long.valueOf(time));
                        // The restore is needed because timeZoneFormat is reached through
                        // appContext.dateFormats() rather than created here. Without it, later
                        // formatting through the same object would keep the borrowed zone.
                        dateFormats.timeZoneFormat.setTimeZone(timeZone);
                    } else {
                        // When no zone matches the offset, the time is formatted in whatever zone
                        // timeZoneFormat already has.
                        formatted = zoneFormat.format(Long.valueOf(time));
                    }
                    zoneLabel.setValue(strings().zoneTimeLabel(formatted));
                } else {
                    zoneLabel.setValue(null);
                }
            }
        } else {
            // Mode ordinal 0 yields the automatic text and 1 the manual text. A null mode or any
            // other ordinal leaves modeText null, which clears the label.
            DisplayMode displayMode = (DisplayMode) payload;
            Property modeLabel = ((TimeCheckViewModel) screen).modeLabel;
            if (displayMode != null) {
                int modeOrdinal = displayMode.ordinal();
                if (modeOrdinal != 0) {
                    if (modeOrdinal == 1) {
                        modeText = strings().manualTimeMode();
                    }
                } else {
                    modeText = strings().automaticTimeMode();
                }
            }
            modeLabel.setValue(modeText);
        }
    }

    /**
     * Handles type 15 actions on the ProfileEditViewModel by ProfileEditStateType ordinal.
     * Ordinals 2 and 3 only choose which input receives the text, then break to the shared setText
     * at the end. Every other case returns on its own, and ordinals above 10 do nothing. The
     * remaining cases set the photo, open the photo, permission and retry sheets, show error or
     * session dialogs, navigate, or flag the license field.
     */
    private final void handleCardEvent(ActionHolder2 action) {
        ActionHolder2 event = (ProfileEditStateEvent) action;
        int ordinal = ((ProfileEditStateType) event.type).ordinal();
        ButtonStyle primary = ButtonStyle.PRIMARY;
        AppContext context = this.appContext;
        ViewModel screen = this.viewModel;
        Object payload = event.payload;
        EditTextProperty input;
        switch (ordinal) {
            case 0:
                {
                    Boolean loading = (Boolean) payload;
                    ProfileEditViewModel profile = (ProfileEditViewModel) screen;
                    profile.actionButton.loading.post(loading);
                    profile.actionButton.enabled.post(loading);
                    profile.photo.enabled.post(loading);
                    profile.photoButton.enabled.post(loading);
                    profile.nameInput.enabled.post(loading);
                    profile.licenseInput.enabled.post(loading);
                    return;
                }
            case 1:
                {
                    ImageSource image = (ImageSource) payload;
                    ProfileEditViewModel profile = (ProfileEditViewModel) screen;
                    profile.photo.setValue(image);
                    // The photo button label follows the photo: the change text when an image is
                    // present, the add text when the image is null.
                    profile.photoButton.setValue(image != null ? context.commonStrings().changePhoto() : context.commonStrings().addPhoto());
                    return;
                }
            case 2:
                input = ((ProfileEditViewModel) screen).nameInput;
                break;
            case 3:
                input = ((ProfileEditViewModel) screen).licenseInput;
                break;
            case 4:
                {
                    boolean hasPhoto = (Boolean) payload;
                    CommonStrings common = context.commonStrings();
                    // The sheet always offers cancel, take photo and choose from gallery. The
                    // remove entry is added as a secondary action only when the payload says a
                    // photo exists.
                    ActionListBuilder builder = new ActionListBuilder(4);
                    builder.addCancel(new ActionFactory(9), common.cancel());
                    builder.addAction(new TransferActions(26), common.takePhoto());
                    builder.addAction(new TransferActions(27), common.chooseFromGallery());
                    if (hasPhoto) {
                        builder.addSecondaryAction(new TransferActions(28), common.removePhoto());
                    }
                    ((ProfileEditViewModel) screen).dialogs.show(builder.build());
                    return;
                }
            case 5:
                // Unlike the other navigation calls in this class, NavigatorCallback receives the
                // whole event rather than just its payload.
                navigator().ifPresent(new NavigatorCallback(event, 6));
                return;
            case 6:
                {
                    MediaSource source = (MediaSource) payload;
                    CommonStrings common = context.commonStrings();
                    ActionListBuilder builder = new ActionListBuilder(4);
                    builder.title = common.permissionTitle();
                    // Only MediaSource.CAMERA gets the camera permission text. Every other source,
                    // null included, gets the storage permission text.
                    builder.message = source == MediaSource.CAMERA ? common.cameraPermissionMessage() : common.storagePermissionMessage();
                    // The settings entry takes its label from sharedStrings(), while every other
                    // label in this sheet comes from the common strings.
                    builder.addAction(new TransferActions(25), sharedStrings().settingsAction());
                    builder.addCancel(new ActionFactory(9), common.cancel());
                    ActionSheet sheet = builder.build();
                    ((ProfileEditViewModel) screen).dialogs.show(sheet);
                    return;
                }
            case 7:
                {
                    ProfileEditViewModel profile = (ProfileEditViewModel) screen;
                    // The error text is set before requestFocus, so the license field already
                    // carries its message when it takes focus.
                    profile.licenseInput.setError(strings().invalidLicense());
                    profile.licenseInput.requestFocus();
                    return;
                }
            case 8:
                {
                    DialogSink dialogs = ((ProfileEditViewModel) screen).dialogs;
                    ActionFactory handler = new ActionFactory(9);
                    String label = context.commonStrings().ok();
                    DialogAction okAction = new DialogAction(handler, new DialogButton(label, primary));
                    // ErrorMessages.describe builds the message from the ServerError payload, with
                    // null as its third argument. The title is the generic error title.
                    MessageDialogs.show(context.commonStrings().errorTitle(),
                            ErrorMessages.describe(context.commonStrings(), (ServerError) payload, null), okAction, dialogs);
                    return;
                }
            case 9:
                {
                    DialogHost dialogs = ((ProfileEditViewModel) screen).dialogs;
                    ActionListBuilder builder = new ActionListBuilder(4);
                    // Retry runs a TransferActions handler. Cancel uses the ActionFactory(9)
                    // handler that most close, cancel and OK buttons in this class share.
                    builder.addCancel(new ActionFactory(9), context.commonStrings().cancel());
                    builder.title = context.commonStrings().errorTitle();
                    builder.message = context.commonStrings().retryMessage();
                    builder.addAction(new TransferActions(24), context.commonStrings().retry());
                    dialogs.show(builder.build());
                    return;
                }
            case 10:
                {
                    DialogSink dialogs = ((ProfileEditViewModel) screen).dialogs;
                    ActionFactory handler = new ActionFactory(9);
                    String label = context.commonStrings().ok();
                    DialogAction okAction = new DialogAction(handler, new DialogButton(label, primary));
                    MessageDialogs.show(context.commonStrings().sessionExpiredTitle(), context.commonStrings().sessionExpiredMessage(), okAction, dialogs);
                    return;
                }
            default:
                return;
        }
        // Shared tail for ordinals 2 and 3. input is assigned in exactly those two cases, and
        // every other case returns before reaching here, so input is never unassigned at this
        // point.
        input.setText((String) payload);
    }

    /**
     * Builds the user event stream for the current type from the properties that createViewModel
     * attached. Most types go through a SubscriptionBuilder with a type-specific mapper, binding
     * buttons with bind, values with bindValue and mapped sources with bindMapped, and merging
     * dialog events. Type 6 combines its three sources by hand. Types outside 0 to 16 get an empty
     * stream here.
     */
    @Override
    public final Observable viewEvents() {
        ViewModel screen = this.viewModel;
        switch (this.type) {
            case 0:
                {
                    // Item list for type 0: the back button exits, and item clicks become
                    // SELECT_PROFILE_ITEM through a PropertyFactories mapping. Dialog button
                    // events are merged in, so choices from dialogs shown by handleAction arrive
                    // on the same stream.
                    SubscriptionBuilder builder = new SubscriptionBuilder(this, new EventMappers(2));
                    ItemListViewModel itemList = (ItemListViewModel) screen;
                    builder.bind(itemList.backButton, ProfileEvent.EXIT);
                    builder.bindMapped(itemList.items.itemClicks, ProfileEvent.SELECT_PROFILE_ITEM, new PropertyFactories(13));
                    builder.merge(itemList.dialogs.events);
                    return builder.build();
                }
            case 1:
                {
                    SubscriptionBuilder builder = new SubscriptionBuilder(this, new EventMappers(3));
                    AmountViewModel amountModel = (AmountViewModel) screen;
                    builder.bind(amountModel.backButton, AmountEvent.EXIT);
                    // Amount text changes pass through ValueConverters(3) before becoming
                    // CHANGE_AMOUNT. Type 9 uses the same converter for its transfer amount.
                    builder.bindMapped(amountModel.amount.changes(), AmountEvent.CHANGE_AMOUNT, new ValueConverters(3));
                    builder.bind(amountModel.doneButton, AmountEvent.DONE);
                    return builder.build();
                }
            case 2:
                {
                    SubscriptionBuilder builder = new SubscriptionBuilder(this, new EventMappers(4));
                    builder.bind(((FormViewModel) screen).backButton, FormEvent.EXIT);
                    return builder.build();
                }
            case 3:
                {
                    SubscriptionBuilder builder = new SubscriptionBuilder(this, new EventMappers(9));
                    // The tiers model is used here only through its toolbar: back exits and the
                    // action button opens the about page. The tier list itself produces no events.
                    ToolbarViewModel toolbar = (TiersViewModel) screen;
                    builder.bind(toolbar.backButton, SupportEvent.EXIT);
                    builder.bind(toolbar.actionButton, SupportEvent.OPEN_ABOUT_PAGE);
                    return builder.build();
                }
            case 4:
                {
                    SubscriptionBuilder builder = new SubscriptionBuilder(this, new EventMappers(11));
                    DriverHomeViewModel driverHome = (DriverHomeViewModel) screen;
                    // On the driver home screen, actionButton rather than backButton produces
                    // EXIT. backButton is the stateful button that handleAction's ordinal 0 drives
                    // with loading updates.
                    builder.bind(driverHome.actionButton, DriverEvent.EXIT);
                    // The four toggles are bound with bindValue and the plain buttons with bind,
                    // each to its own DriverEvent constant.
                    builder.bindValue(driverHome.heatmapToggle, DriverEvent.REQUEST_HEATMAP_UPDATES);
                    builder.bindValue(driverHome.driversToggle, DriverEvent.REQUEST_DRIVERS_UPDATES);
                    builder.bindValue(driverHome.statusToggle, DriverEvent.SWITCH_DRIVER_STATUS);
                    builder.bind(driverHome.backToTripButton, DriverEvent.BACK_TO_TRIP);
                    builder.bindValue(driverHome.trafficToggle, DriverEvent.SWITCH_TRAFFIC_STATE);
                    builder.bind(driverHome.sosButton, DriverEvent.SOS_REQUESTED);
                    builder.bind(driverHome.channelButton, DriverEvent.SHOW_SELECT_CHANNEL);
                    builder.bind(driverHome.workingRadiusButton, DriverEvent.SHOW_WORKING_RADIUS);
                    builder.bind(driverHome.scheduledJobsButton, DriverEvent.SHOW_SCHEDULED_JOBS);
                    builder.bind(driverHome.walletButton, DriverEvent.SHOW_WALLET);
                    builder.bind(driverHome.statsButton, DriverEvent.SHOW_NY_STATS);
                    builder.merge(driverHome.dialogs.events);
                    return builder.build();
                }
            case 5:
                {
                    SubscriptionBuilder builder = new SubscriptionBuilder(this, new EventMappers(20));
                    TopUpViewModel topUp = (TopUpViewModel) screen;
                    builder.bind(topUp.backButton, PaymentSheetEvent.EXIT);
                    AmountProperty amount = topUp.amount;
                    // Amount changes go through a filter with the ScreenPredicate before being
                    // wrapped, so values the predicate rejects never become events. EventWrapper
                    // ties the survivors to the same builder as the buttons before the merge.
                    ScreenPredicate predicate = new ScreenPredicate(this, 25);
                    Observable observable = amount.changes().filter(new PredicateAdapter(predicate, 1));
                    EventWrapper wrapper = new EventWrapper(builder, 6);
                    builder.merge(new ObservableMap<>(observable, wrapper));
                    builder.bind(topUp.confirmButton, PaymentSheetEvent.CONFIRM);
                    builder.merge(topUp.dialogs.events);
                    return builder.build();
                }
            case 6:
                {
                    OrderViewModel order = (OrderViewModel) screen;
                    PublishSubject ratingEvents = order.rating.events;
                    EventMapping ratingMapping = new EventMapping(25);
                    ObservableMap ratingMap = new ObservableMap<>(ratingEvents, ratingMapping);
                    PublishSubject submitEvents = order.submitButton.events;
                    EventMapping submitMapping = new EventMapping(26);
                    ObservableMap submitMap = new ObservableMap<>(submitEvents, submitMapping);
                    PublishSubject actionEvents = order.actionButton.events;
                    EventMapping actionMapping = new EventMapping(27);
                    // fromArray followed by flatMap with the identity function and maxConcurrency
                    // 3 subscribes to all three mapped sources at once. Their events interleave as
                    // they arrive, as a merge would. Adding a fourth source without raising the 3
                    // would hold it back until one of the first three completes.
                    Observable observable = Observable.fromArray(new ObservableSource[]{ratingMap, submitMap, new ObservableMap<>(actionEvents, actionMapping)});
                    Function identity = Functions.identity();
                    // delayErrors is false, so an error from any of the three sources ends the
                    // combined stream at once instead of waiting for the others.
                    return observable.flatMap(identity, false, 3, Flowable.bufferSize());
                }
            case 7:
                {
                    SubscriptionBuilder builder = new SubscriptionBuilder(this, new ScreenEventMappers(4));
                    RecipientSearchViewModel search = (RecipientSearchViewModel) screen;
                    builder.bind(search.backButton, SearchEvent.EXIT);
                    builder.bind(search.searchTypeButton, SearchEvent.CHANGE_SEARCH_TYPE);
                    builder.bind(search.contactsButton, SearchEvent.SET_PHONE_FROM_CONTACTS);
                    // Search text is debounced on the computation scheduler. Only a value followed
                    // by a quiet interval of SEARCH_DEBOUNCE_MS is emitted, so typing a, ab, abc
                    // in quick succession yields abc once. observeOn then moves each value back to
                    // uiScheduler before it is wrapped and merged with the button events.
                    PublishSubject textChanges = search.searchInput.textChanges;
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    Scheduler scheduler = Schedulers.computation();
                    Objects.requireNonNull(unit, "unit is null");
                    Objects.requireNonNull(scheduler, "scheduler is null");
                    Observable observable = textChanges.debounce(SEARCH_DEBOUNCE_MS, unit, scheduler).observeOn(this.uiScheduler);
                    EventWrapper wrapper = new EventWrapper(builder, 0);
                    builder.merge(new ObservableMap<>(observable, wrapper));
                    // Result selections become SELECT_RECIPIENT through a RecipientFactories
                    // mapping. The search sheet's dialog events are merged right after.
                    builder.bindMapped(search.results.selections, SearchEvent.SELECT_RECIPIENT, new RecipientFactories(6));
                    builder.merge(search.dialogs.events);
                    return builder.build();
                }
            case 8:
                {
                    SubscriptionBuilder builder = new SubscriptionBuilder(this, new ScreenEventMappers(18));
                    ScheduleViewModel schedule = (ScheduleViewModel) screen;
                    builder.bind(schedule.backButton, ProfileActionEvent.EXIT);
                    builder.bind(schedule.actionButton, ProfileActionEvent.LOGOUT);
                    builder.bind(schedule.confirmButton, ProfileActionEvent.CONFIRM);
                    builder.bind(schedule.contactButton, ProfileActionEvent.CONTACT);
                    return builder.build();
                }
            case 9:
                {
                    SubscriptionBuilder builder = new SubscriptionBuilder(this, new ScreenEventMappers(23));
                    TransferViewModel transfer = (TransferViewModel) screen;
                    // Transfer screen: exit, the converted amount, the notes value, send and
                    // dialog events share one stream. handlePaymentEvent consumes the actions for
                    // this same model.
                    builder.bind(transfer.backButton, NotesEvent.EXIT);
                    builder.bindMapped(transfer.amount.changes(), NotesEvent.CHANGE_AMOUNT, new ValueConverters(3));
                    builder.bindValue(transfer.notes, NotesEvent.CHANGE_NOTES);
                    builder.bind(transfer.sendButton, NotesEvent.SEND);
                    builder.merge(transfer.dialogs.events);
                    return builder.build();
                }
            case 10:
                {
                    SubscriptionBuilder builder = new SubscriptionBuilder(this, new ScreenEventMappers(27));
                    ItemListViewModel itemList = (ItemListViewModel) screen;
                    builder.bind(itemList.backButton, ItemEvent.EXIT);
                    // Type 10 reuses ItemListViewModel like type 0, but maps clicks through
                    // TransferBindings to CHOOSE_ITEM and merges no dialog events.
                    builder.bindMapped(itemList.items.itemClicks, ItemEvent.CHOOSE_ITEM, new TransferBindings(22));
                    return builder.build();
                }
            case 11:
                {
                    SubscriptionBuilder builder = new SubscriptionBuilder(this, new ScreenFactory(5));
                    StripeSetupViewModel stripe = (StripeSetupViewModel) screen;
                    // Type 11: back, the main button and alreadyHaveButton each produce their own
                    // CaptureEvent, and dialog events from the error dialog are merged in.
                    builder.bind(stripe.backButton, CaptureEvent.EXIT);
                    builder.bind(stripe.stripeButton, CaptureEvent.GO_TO_STRIPE);
                    builder.bind(stripe.alreadyHaveButton, CaptureEvent.CONFIRM_ALREADY_HAVE);
                    builder.merge(stripe.dialogs.events);
                    return builder.build();
                }
            case 12:
                {
                    SubscriptionBuilder builder = new SubscriptionBuilder(this, new ScreenFactory(8));
                    builder.bind(((SubscriptionViewModel) screen).backButton, AboutPageEvent.EXIT);
                    return builder.build();
                }
            case 13:
                {
                    SubscriptionBuilder builder = new SubscriptionBuilder(this, new ScreenFactory(10));
                    TimeCheckViewModel timeCheck = (TimeCheckViewModel) screen;
                    // Only the settings and verify buttons produce events on the time-check
                    // screen. handleSettingsEvent drives actionButton's loading state and
                    // verifyButton's enabled state.
                    builder.bind(timeCheck.settingsButton, TimeEvent.OPEN_TIME_SETTINGS);
                    builder.bind(timeCheck.verifyButton, TimeEvent.VERIFY_TIME);
                    return builder.build();
                }
            case 14:
                {
                    SubscriptionBuilder builder = new SubscriptionBuilder(this, new ScreenFactory(12));
                    SetTimeViewModel setTime = (SetTimeViewModel) screen;
                    builder.bind(setTime.backButton, TimeSettingEvent.EXIT);
                    // Picker changes are converted by a SetTimeMapper that holds this controller
                    // before becoming TIME_CHANGED events.
                    builder.bindMapped(setTime.timePicker.changes, TimeSettingEvent.TIME_CHANGED, new SetTimeMapper(this, 0));
                    builder.bind(setTime.setTimeButton, TimeSettingEvent.SET_TIME);
                    return builder.build();
                }
            case 15:
                {
                    SubscriptionBuilder builder = new SubscriptionBuilder(this, new ProfileEditMappers(22));
                    ProfileEditViewModel profile = (ProfileEditViewModel) screen;
                    builder.bind(profile.backButton, ProfileEditEvent.EXIT);
                    builder.bind(profile.actionButton, ProfileEditEvent.SAVE);
                    ClickableProperty photo = profile.photo;
                    // photo and photoButton are both bound to EDIT_IMAGE, so tapping either
                    // produces the same event.
                    ProfileEditEvent editImage = ProfileEditEvent.EDIT_IMAGE;
                    builder.bind(photo, editImage);
                    builder.bind(profile.photoButton, editImage);
                    builder.bindValue(profile.nameInput, ProfileEditEvent.NAME_CHANGED);
                    // The license input gets an extra ProfileEditMappers step before
                    // LICENSE_CHANGED, while the name input is bound as it stands.
                    builder.bindValueMapped(profile.licenseInput, ProfileEditEvent.LICENSE_CHANGED, new ProfileEditMappers(4));
                    builder.merge(profile.dialogs.events);
                    return builder.build();
                }
            case 16:
                {
                    SubscriptionBuilder builder = new SubscriptionBuilder(this, new DoneMappers(20));
                    builder.bind(((DoneViewModel) screen).backButton, DoneEvent.EXIT);
                    return builder.build();
                }
            default:
                // ObservableEmpty.INSTANCE completes immediately without items. For type 17 the
                // user events come from extraEvents instead.
                return ObservableEmpty.INSTANCE;
        }
    }

    /**
     * Builds the view model for the current type, giving each property its owning model and a
     * small factory object. The casts in viewEvents and handleAction expect the class built here
     * for the same type, so changing a type's model class means changing all three switches. Types
     * 0 and 10 return a bare ItemListViewModel with nothing set here. Any type outside 0 to 16
     * gets a SelectionViewModel.
     */
    @Override
    public final ViewModel createViewModel() {
        switch (this.type) {
            case 0:
                return new ItemListViewModel(this);
            case 1:
                {
                    // title, amount and doneButton are the properties that handleAction's type 1
                    // branch and viewEvents' type 1 case read.
                    AmountViewModel amountModel = new AmountViewModel(this);
                    PropertyFactories titleFactory = new PropertyFactories(14);
                    amountModel.title = new TextProperty(amountModel, titleFactory);
                    PropertyFactories amountFactory = new PropertyFactories(15);
                    amountModel.amount = new AmountProperty(amountModel, amountFactory);
                    PropertyFactories doneFactory = new PropertyFactories(16);
                    amountModel.doneButton = new ButtonProperty(amountModel, doneFactory);
                    return amountModel;
                }
            case 2:
                {
                    FormViewModel form = new FormViewModel(this);
                    PropertyFactories titleFactory = new PropertyFactories(24);
                    form.title = new TextProperty(form, titleFactory);
                    PropertyFactories subtitleFactory = new PropertyFactories(25);
                    form.subtitle = new TextProperty(form, subtitleFactory);
                    PropertyFactories messageFactory = new PropertyFactories(26);
                    form.message = new TextProperty(form, messageFactory);
                    return form;
                }
            case 3:
                {
                    TiersViewModel tiers = new TiersViewModel(this);
                    DriverPropertyFactories listFactory = new DriverPropertyFactories(1);
                    tiers.tierList = new ListProperty(tiers, listFactory);
                    return tiers;
                }
            case 4:
                {
                    // Controls that handleAction drives with loading or enabled states (back,
                    // trip, block banner) are StatefulButtons, and the four toggles come from
                    // createToggle. statsButton is a ClickableProperty that handleAction's ordinal
                    // 29 later makes visible.
                    DriverHomeViewModel driverHome = new DriverHomeViewModel(this);
                    DriverPropertyFactories backFactory = new DriverPropertyFactories(15);
                    driverHome.backButton = new StatefulButton(driverHome, backFactory);
                    DriverPropertyFactories actionFactory = new DriverPropertyFactories(17);
                    driverHome.actionButton = new ButtonProperty(driverHome, actionFactory);
                    DriverPropertyFactories tripFactory = new DriverPropertyFactories(23);
                    driverHome.tripButton = new StatefulButton(driverHome, tripFactory);
                    driverHome.statusToggle = driverHome.createToggle(new DriverPropertyFactories(24));
                    DriverPropertyFactories backToTripFactory = new DriverPropertyFactories(25);
                    driverHome.backToTripButton = new ButtonProperty(driverHome, backToTripFactory);
                    DriverPropertyFactories bannerFactory = new DriverPropertyFactories(27);
                    driverHome.blockBanner = new StatefulButton(driverHome, bannerFactory);
                    DriverPropertyFactories blockTitleFactory = new DriverPropertyFactories(28);
                    driverHome.blockTitle = new TextProperty(driverHome, blockTitleFactory);
                    DriverPropertyFactories blockMessageFactory = new DriverPropertyFactories(29);
                    driverHome.blockMessage = new TextProperty(driverHome, blockMessageFactory);
                    DriverHomeFactories channelFactory = new DriverHomeFactories(0);
                    driverHome.channelButton = new ButtonProperty(driverHome, channelFactory);
                    DriverHomeFactories channelsFactory = new DriverHomeFactories(1);
                    driverHome.channelsLabel = new TextProperty(driverHome, channelsFactory);
                    DriverPropertyFactories scheduledFactory = new DriverPropertyFactories(26);
                    driverHome.scheduledJobsButton = new ButtonProperty(driverHome, scheduledFactory);
                    DriverHomeFactories limitFactory = new DriverHomeFactories(2);
                    driverHome.limitLabel = new TextProperty(driverHome, limitFactory);
                    DriverHomeFactories pendingFactory = new DriverHomeFactories(3);
                    driverHome.pendingLabel = new TextProperty(driverHome, pendingFactory);
                    driverHome.driversToggle = driverHome.createToggle(new DriverHomeFactories(4));
                    driverHome.trafficToggle = driverHome.createToggle(new DriverHomeFactories(5));
                    DriverHomeFactories radiusFactory = new DriverHomeFactories(6);
                    driverHome.workingRadiusButton = new ButtonProperty(driverHome, radiusFactory);
                    DriverHomeFactories ratingFactory = new DriverHomeFactories(7);
                    driverHome.ratingLabel = new TextProperty(driverHome, ratingFactory);
                    DriverHomeFactories onlineFactory = new DriverHomeFactories(8);
                    driverHome.onlineTimeLabel = new TextProperty(driverHome, onlineFactory);
                    DriverHomeFactories activeFactory = new DriverHomeFactories(9);
                    driverHome.activeTimeLabel = new TextProperty(driverHome, activeFactory);
                    DriverPropertyFactories balanceFactory = new DriverPropertyFactories(16);
                    driverHome.balanceLabel = new TextProperty(driverHome, balanceFactory);
                    DriverPropertyFactories debtFactory = new DriverPropertyFactories(18);
                    driverHome.debtLabel = new TextProperty(driverHome, debtFactory);
                    driverHome.heatmapToggle = driverHome.createToggle(new DriverPropertyFactories(19));
                    DriverPropertyFactories sosFactory = new DriverPropertyFactories(20);
                    ButtonProperty sosButton = driverHome.sosButton = new ButtonProperty(driverHome, sosFactory);
                    DriverPropertyFactories walletFactory = new DriverPropertyFactories(21);
                    driverHome.walletButton = new ButtonProperty(driverHome, walletFactory);
                    DriverPropertyFactories statsFactory = new DriverPropertyFactories(22);
                    driverHome.statsButton = new ClickableProperty(driverHome, statsFactory);
                    // The SOS button is hidden only after every property has been created, using
                    // the reference kept when it was assigned.
                    sosButton.setVisible(false);
                    return driverHome;
                }
            case 5:
                {
                    TopUpViewModel topUp = new TopUpViewModel(this);
                    PropertyFactory titleFactory = new PropertyFactory(17);
                    topUp.title = new TextProperty(topUp, titleFactory);
                    PropertyFactory subtitleFactory = new PropertyFactory(18);
                    topUp.subtitle = new TextProperty(topUp, subtitleFactory);
                    PropertyFactory amountFactory = new PropertyFactory(19);
                    topUp.amount = new AmountProperty(topUp, amountFactory);
                    PropertyFactory confirmFactory = new PropertyFactory(20);
                    topUp.confirmButton = new ButtonProperty(topUp, confirmFactory);
                    return topUp;
                }
            case 6:
                {
                    // paymentStatus is a RatingProperty that handleAction fills with a
                    // PaymentStatus value, while rating receives the numeric rating as a float.
                    OrderViewModel order = new OrderViewModel(this);
                    PropertyFactory summaryFactory = new PropertyFactory(27);
                    order.summary = new TextProperty(order, summaryFactory);
                    PropertyFactory statusFactory = new PropertyFactory(28);
                    order.paymentStatus = new RatingProperty(order, statusFactory);
                    PropertyFactory commentFactory = new PropertyFactory(29);
                    order.comment = new TextProperty(order, commentFactory);
                    OrderFactories methodFactory = new OrderFactories(0);
                    order.paymentMethod = new ImageTextProperty(order, methodFactory);
                    OrderFactories ratingFactory = new OrderFactories(1);
                    order.rating = new RatingProperty(order, ratingFactory);
                    OrderFactories submitFactory = new OrderFactories(2);
                    order.submitButton = new ButtonProperty(order, submitFactory);
                    return order;
                }
            case 7:
                {
                    // searchInput comes from createInput rather than a property constructor. It is
                    // the input whose textChanges viewEvents debounces.
                    RecipientSearchViewModel search = new RecipientSearchViewModel(this);
                    RecipientFieldFactory titleFactory = new RecipientFieldFactory(29);
                    search.title = new TextProperty(search, titleFactory);
                    RecipientFactories searchTypeFactory = new RecipientFactories(0);
                    search.searchTypeButton = new ButtonProperty(search, searchTypeFactory);
                    search.searchInput = search.createInput(new RecipientFactories(1));
                    RecipientFactories contactsFactory = new RecipientFactories(2);
                    search.contactsButton = new ClickableProperty(search, contactsFactory);
                    RecipientFactories emptyFactory = new RecipientFactories(3);
                    search.emptyState = new TextProperty(search, emptyFactory);
                    RecipientFactories resultsFactory = new RecipientFactories(4);
                    search.results = new ListProperty(search, resultsFactory);
                    return search;
                }
            case 8:
                {
                    ScheduleViewModel schedule = new ScheduleViewModel(this);
                    RecipientFactories titleFactory = new RecipientFactories(16);
                    schedule.title = new TextProperty(schedule, titleFactory);
                    RecipientFactories messageFactory = new RecipientFactories(17);
                    schedule.message = new TextProperty(schedule, messageFactory);
                    RecipientFactories confirmFactory = new RecipientFactories(18);
                    schedule.confirmButton = new ButtonProperty(schedule, confirmFactory);
                    RecipientFactories contactFactory = new RecipientFactories(19);
                    schedule.contactButton = new ButtonProperty(schedule, contactFactory);
                    return schedule;
                }
            case 9:
                {
                    TransferViewModel transfer = new TransferViewModel(this);
                    TransferFieldFactories titleFactory = new TransferFieldFactories(25);
                    transfer.title = new TextProperty(transfer, titleFactory);
                    TransferFieldFactories subtitleFactory = new TransferFieldFactories(26);
                    transfer.subtitle = new TextProperty(transfer, subtitleFactory);
                    TransferFieldFactories nameFactory = new TransferFieldFactories(27);
                    transfer.recipientName = new TextProperty(transfer, nameFactory);
                    TransferFieldFactories phoneFactory = new TransferFieldFactories(28);
                    transfer.recipientPhone = new TextProperty(transfer, phoneFactory);
                    TransferFieldFactories amountFactory = new TransferFieldFactories(29);
                    transfer.amount = new AmountProperty(transfer, amountFactory);
                    // notes is created through createInput, like the search and profile inputs,
                    // and viewEvents binds it with bindValue as CHANGE_NOTES.
                    transfer.notes = transfer.createInput(new TransferBindings(0));
                    TransferBindings infoFactory = new TransferBindings(1);
                    transfer.info = new TextProperty(transfer, infoFactory);
                    TransferBindings sendFactory = new TransferBindings(2);
                    transfer.sendButton = new ButtonProperty(transfer, sendFactory);
                    return transfer;
                }
            case 10:
                return new ItemListViewModel(this);
            case 11:
                {
                    StripeSetupViewModel stripe = new StripeSetupViewModel(this);
                    StripeFieldFactories titleFactory = new StripeFieldFactories(21);
                    stripe.title = new TextProperty(stripe, titleFactory);
                    StripeFieldFactories messageFactory = new StripeFieldFactories(22);
                    stripe.message = new TextProperty(stripe, messageFactory);
                    StripeFieldFactories noteFactory = new StripeFieldFactories(23);
                    stripe.note = new TextProperty(stripe, noteFactory);
                    StripeFieldFactories stripeFactory = new StripeFieldFactories(24);
                    stripe.stripeButton = new ButtonProperty(stripe, stripeFactory);
                    StripeFieldFactories alreadyHaveFactory = new StripeFieldFactories(25);
                    stripe.alreadyHaveButton = new ButtonProperty(stripe, alreadyHaveFactory);
                    return stripe;
                }
            case 12:
                {
                    // Each subscription section has a visibility holder (a StatefulButton), bonus
                    // labels, a start text and a row list. handleSubscriptionInfo fills these from
                    // SubscriptionInfo.
                    SubscriptionViewModel subscription = new SubscriptionViewModel(this);
                    ValueConverters emptyFactory = new ValueConverters(6);
                    subscription.emptyState = new TextProperty(subscription, emptyFactory);
                    ValueConverters currentSectionFactory = new ValueConverters(7);
                    subscription.currentSection = new StatefulButton(subscription, currentSectionFactory);
                    ValueConverters currentTitleFactory = new ValueConverters(8);
                    subscription.currentTitle = new TextProperty(subscription, currentTitleFactory);
                    ValueConverters currentBonusFactory = new ValueConverters(9);
                    subscription.currentBonus = new TextProperty(subscription, currentBonusFactory);
                    ValueConverters currentRowsFactory = new ValueConverters(10);
                    subscription.currentRows = new RowListProperty(subscription, currentRowsFactory);
                    ValueConverters nextSectionFactory = new ValueConverters(11);
                    subscription.nextSection = new StatefulButton(subscription, nextSectionFactory);
                    ValueConverters nextStartFactory = new ValueConverters(12);
                    subscription.nextStart = new TextProperty(subscription, nextStartFactory);
                    ValueConverters nextBonusFactory = new ValueConverters(13);
                    subscription.nextBonus = new TextProperty(subscription, nextBonusFactory);
                    ValueConverters nextRowsFactory = new ValueConverters(14);
                    subscription.nextRows = new RowListProperty(subscription, nextRowsFactory);
                    return subscription;
                }
            case 13:
                {
                    // actionButton is stateful so handleSettingsEvent can post its loading state.
                    // The labels hold the mode, zone, device and server times.
                    TimeCheckViewModel timeCheck = new TimeCheckViewModel(this);
                    ValueConverters backFactory = new ValueConverters(20);
                    timeCheck.backButton = new ButtonProperty(timeCheck, backFactory);
                    ValueConverters actionFactory = new ValueConverters(21);
                    timeCheck.actionButton = new StatefulButton(timeCheck, actionFactory);
                    ValueConverters modeFactory = new ValueConverters(22);
                    timeCheck.modeLabel = new TextProperty(timeCheck, modeFactory);
                    ValueConverters zoneFactory = new ValueConverters(23);
                    timeCheck.timeZoneLabel = new TextProperty(timeCheck, zoneFactory);
                    ValueConverters deviceFactory = new ValueConverters(24);
                    timeCheck.deviceTime = new TextProperty(timeCheck, deviceFactory);
                    ValueConverters serverFactory = new ValueConverters(25);
                    timeCheck.serverTime = new TextProperty(timeCheck, serverFactory);
                    ValueConverters settingsFactory = new ValueConverters(26);
                    timeCheck.settingsButton = new ButtonProperty(timeCheck, settingsFactory);
                    ValueConverters verifyFactory = new ValueConverters(27);
                    timeCheck.verifyButton = new ButtonProperty(timeCheck, verifyFactory);
                    return timeCheck;
                }
            case 14:
                {
                    // The set-time screen has a title, a time picker whose changes viewEvents
                    // maps, and a set button that type 14 actions enable or disable.
                    SetTimeViewModel setTime = new SetTimeViewModel(this);
                    SetTimeFieldFactories titleFactory = new SetTimeFieldFactories(3);
                    setTime.title = new TextProperty(setTime, titleFactory);
                    SetTimeFieldFactories pickerFactory = new SetTimeFieldFactories(4);
                    setTime.timePicker = new TimePickerProperty(setTime, pickerFactory);
                    SetTimeFieldFactories setTimeFactory = new SetTimeFieldFactories(5);
                    setTime.setTimeButton = new ButtonProperty(setTime, setTimeFactory);
                    return setTime;
                }
            case 15:
                {
                    // Both text inputs come from createInput. photo is clickable and photoButton
                    // is a separate button, and both feed EDIT_IMAGE in viewEvents.
                    ProfileEditViewModel profile = new ProfileEditViewModel(this);
                    ProfileFieldFactories titleFactory = new ProfileFieldFactories(25);
                    profile.title = new TextProperty(profile, titleFactory);
                    ProfileFieldFactories photoFactory = new ProfileFieldFactories(26);
                    profile.photo = new ClickableProperty(profile, photoFactory);
                    ProfileFieldFactories photoButtonFactory = new ProfileFieldFactories(27);
                    profile.photoButton = new ButtonProperty(profile, photoButtonFactory);
                    profile.nameInput = profile.createInput(new ProfileFieldFactories(28));
                    profile.licenseInput = profile.createInput(new ProfileFieldFactories(29));
                    return profile;
                }
            case 16:
                {
                    DoneViewModel done = new DoneViewModel(this);
                    SelectionFactories titleFactory = new SelectionFactories(2);
                    done.title = new TextProperty(done, titleFactory);
                    SelectionFactories rowsFactory = new SelectionFactories(3);
                    done.rows = new RowListProperty(done, rowsFactory);
                    return done;
                }
            default:
                {
                    // Fallback for every type outside 0 to 16. extraEvents for type 17 and the
                    // RowEvent branch of handleAction expect these properties.
                    SelectionViewModel selection = new SelectionViewModel(this);
                    SelectionFactories confirmFactory = new SelectionFactories(4);
                    selection.confirmToggle = new StatefulButton(selection, confirmFactory);
                    SelectionFactories titleFactory = new SelectionFactories(5);
                    selection.title = new TextProperty(selection, titleFactory);
                    SelectionFactories primaryFactory = new SelectionFactories(6);
                    selection.primaryButton = new ButtonProperty(selection, primaryFactory);
                    SelectionFactories secondaryFactory = new SelectionFactories(7);
                    selection.secondaryButton = new ButtonProperty(selection, secondaryFactory);
                    SelectionFactories hintFactory = new SelectionFactories(8);
                    selection.hint = new StatefulButton(selection, hintFactory);
                    SelectionFactories optionsFactory = new SelectionFactories(9);
                    selection.options = new ListProperty(selection, optionsFactory);
                    return selection;
                }
        }
    }

    /**
     * Only type 17 adds a stream here, made of option clicks, back clicks and the primary and
     * secondary button events. Each is mapped by its own SelectionMappers and merged with
     * maxConcurrency 4, so all four stay subscribed together and an error in any ends the stream.
     * Every other type defers to the base class.
     */
    @Override
    public Observable extraEvents() {
        switch (this.type) {
            case 17:
                {
                    SelectionViewModel selection = (SelectionViewModel) this.viewModel;
                    PublishSubject optionClicks = selection.options.itemClicks;
                    SelectionMappers optionMapper = new SelectionMappers(13);
                    ObservableMap optionMap = new ObservableMap<>(optionClicks, optionMapper);
                    PublishSubject backClicks = selection.backButton.clicks;
                    SelectionMappers backMapper = new SelectionMappers(14);
                    ObservableMap backMap = new ObservableMap<>(backClicks, backMapper);
                    PublishSubject primaryEvents = selection.primaryButton.events;
                    SelectionMappers primaryMapper = new SelectionMappers(15);
                    ObservableMap primaryMap = new ObservableMap<>(primaryEvents, primaryMapper);
                    PublishSubject secondaryEvents = selection.secondaryButton.events;
                    SelectionMappers secondaryMapper = new SelectionMappers(16);
                    Observable observable = Observable.fromArray(new ObservableSource[]{optionMap, backMap, primaryMap,
                            new ObservableMap<>(secondaryEvents, secondaryMapper)});
                    Function identity = Functions.identity();
                    return observable.flatMap(identity, false, 4, Flowable.bufferSize());
                }
            default:
                return super.extraEvents();
        }
    }

    /**
     * Applies one incoming action to the screen's view model, choosing first by type and then by
     * the action type's ordinal. Types 9, 11, 12, 13 and 15 delegate to the private handlers
     * above. Type 2 reports every action as unhandled, type 16 ignores its EmptyEvent, and the
     * rest are handled inline. Each branch casts both the action and the model, so an action of
     * the wrong class for the screen type throws ClassCastException.
     */
    @Override
    public final void handleAction(ActionHolder2 action) {
        IconResolver icons = this.iconResolver;
        ButtonStyle primary = ButtonStyle.PRIMARY;
        // noText and flag are fixed null and false defaults shared by several branches. flag is
        // set true only in the pending-jobs branch, and each action runs only one branch.
        String noText = null;
        boolean flag = false;
        AppContext context = this.appContext;
        ViewModel screen = this.viewModel;
        switch (this.type) {
            case 0:
                {
                    ActionHolder2 event = (ListEvent) action;
                    int ordinal = ((ListActionType) event.type).ordinal();
                    Object payload = event.payload;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    if (ordinal != 4) {
                                        // Payment error text: a null payment kind gets the
                                        // no-payment-method text, ordinal 0 the card error, 1 the
                                        // unavailable text, and any other kind the generic payment
                                        // error. The title and OK button are the same in every
                                        // case.
                                        if (ordinal == 5) {
                                            PaymentKind paymentKind = (PaymentKind) payload;
                                            DialogSink dialogs = ((ItemListViewModel) screen).dialogs;
                                            ActionFactory handler = new ActionFactory(9);
                                            String label = context.commonStrings().ok();
                                            DialogButton target = new DialogButton(label, primary);
                                            DialogAction okAction = new DialogAction(handler, target);
                                            String title = context.commonStrings().paymentErrorTitle();
                                            String message;
                                            if (paymentKind == null) {
                                                message = messages().noPaymentMethod();
                                            } else {
                                                int kindOrdinal = paymentKind.ordinal();
                                                message = kindOrdinal != 0
                                                        ? kindOrdinal != 1 ? context.commonStrings().paymentErrorGeneric() : messages().paymentMethodUnavailable()
                                                        : context.commonStrings().cardPaymentError();
                                            }
                                            MessageDialogs.show(title, message, okAction, dialogs);
                                        }
                                    } else {
                                        DialogHost dialogs = ((ItemListViewModel) screen).dialogs;
                                        ArrayList list = new ArrayList<>();
                                        ActionFactory dismissHandler = new ActionFactory(9);
                                        // The dismiss action is passed separately, as the dialog's
                                        // last constructor argument, apart from the two listed
                                        // buttons.
                                        DialogButton dismissTarget = new DialogButton("", primary);
                                        DialogAction dismissAction = new DialogAction(dismissHandler, dismissTarget);
                                        DrawableIcon icon = icons.iconResIdFor("DIALOG_ATTENTION");
                                        String title = messages().attentionTitle();
                                        String message = messages().attentionMessage();
                                        // The SECONDARY later button is added before the PRIMARY
                                        // cancel button, and the list keeps that order when handed
                                        // to the dialog.
                                        DialogHandlers laterHandler = new DialogHandlers(2);
                                        String laterLabel = context.commonStrings().notNow();
                                        ButtonStyle secondary = ButtonStyle.SECONDARY;
                                        DialogButton laterTarget = new DialogButton(laterLabel, secondary);
                                        list.add(new DialogAction(laterHandler, laterTarget));
                                        ActionFactory cancelHandler = new ActionFactory(9);
                                        String cancelLabel = context.commonStrings().cancel();
                                        DialogButton cancelTarget = new DialogButton(cancelLabel, primary);
                                        list.add(new DialogAction(cancelHandler, cancelTarget));
                                        if (list.size() == 0) {
                                            throw new RuntimeException("SelectionDialog should have at least one action to select");
                                        }
                                        dialogs.show(new SelectionDialog(icon, title, message, null, list, dismissAction));
                                    }
                                } else {
                                    // While the list is loading, the back button is both disabled
                                    // and hidden. Both are restored when a false flag arrives.
                                    Boolean loading = (Boolean) payload;
                                    boolean isLoading = loading;
                                    ToolbarViewModel toolbar = (ItemListViewModel) screen;
                                    toolbar.statusButton.loading.post(loading);
                                    StatefulButton backButton = toolbar.backButton;
                                    boolean idle = !isLoading;
                                    backButton.setEnabled(idle);
                                    toolbar.backButton.setVisible(idle);
                                }
                            } else {
                                CommonStrings common = context.commonStrings();
                                ActionListBuilder builder = new ActionListBuilder(4);
                                builder.title = common.deleteTitle();
                                builder.message = common.deleteMessage();
                                builder.addAction(new DialogHandlers(1), common.delete());
                                builder.addCancel(new ActionFactory(9), common.keep());
                                ActionSheet sheet = builder.build();
                                ((ItemListViewModel) screen).dialogs.show(sheet);
                            }
                        } else {
                            ((ItemListViewModel) screen).items.setValue((List) payload);
                        }
                    } else {
                        // The header text is always written. It is shown only when
                        // Texts.isNotEmpty accepts it, so an empty header is set but hidden.
                        String header = (String) payload;
                        ItemListViewModel itemList = (ItemListViewModel) screen;
                        itemList.header.setValue(header);
                        itemList.header.setVisible(Texts.isNotEmpty(header));
                    }
                    return;
                }
            case 1:
                {
                    // Type 1 amount screen. Ordinal 0 retitles the screen by AmountMode: 0 top-up,
                    // 1 withdraw, and any other mode returns without touching the title. Ordinal 1
                    // applies a currency, and ordinal 2 writes a Money as plain text through
                    // MoneyFormatter.toPlain.
                    ActionHolder2 event = (UnitEvent) action;
                    int ordinal = ((UnitActionType) event.type).ordinal();
                    Object payload = event.payload;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal == 2) {
                                Money money = (Money) payload;
                                EditTextProperty amountInput = ((AmountViewModel) screen).amount;
                                context.moneyFormatter();
                                amountInput.setText(MoneyFormatter.toPlain(money));
                            }
                        } else {
                            Currency currency = (Currency) payload;
                            AmountViewModel amountModel = (AmountViewModel) screen;
                            AmountProperty amount = amountModel.amount;
                            amount.currency = currency;
                            StringProvider stringProvider = strings();
                            int scale = Amounts.SCALE;
                            // This repeats the transfer screen's currency steps. A change to how
                            // the label or zero placeholder is built has to be made here, in
                            // handlePaymentEvent and in the top-up branch.
                            amount.setCurrencyLabel(stringProvider.currencyLabel(currency == null ? null : currency.toString()));
                            AmountField amountField = amountModel.amount;
                            context.moneyFormatter();
                            Long zero = 0L;
                            int zeroScale = Amounts.SCALE;
                            Double value = zero.longValue() / 100.0;
                            int digits = CurrencyDigits.of(currency);
                            String formatted = NumberFormatter.DEFAULT.formatAmount(value, digits, digits);
                            amountField.placeholder.post(formatted);
                        }
                    } else {
                        int modeOrdinal = ((AmountMode) payload).ordinal();
                        Property title;
                        String text;
                        if (modeOrdinal != 0) {
                            if (modeOrdinal != 1) {
                                return;
                            }
                            title = ((AmountViewModel) screen).title;
                            text = strings().withdrawTitle();
                        } else {
                            title = ((AmountViewModel) screen).title;
                            text = strings().topUpTitle();
                        }
                        title.setValue(text);
                    }
                    return;
                }
            case 2:
                // The type 2 form screen updates nothing from actions; every action is passed to
                // UnhandledActions.report.
                UnhandledActions.report(action);
                return;
            case 3:
                {
                    // Type 3 tiers: only ordinal 0 is handled. The TierSnapshot becomes one
                    // TierItem per tier in list order, and the list then scrolls to the current
                    // tier when one exists.
                    ActionHolder2 event = (ScheduleEvent) action;
                    if (((DriverScheduleType) event.type).ordinal() == 0) {
                        TierSnapshot snapshot = (TierSnapshot) event.payload;
                        List tiers = snapshot.tiers;
                        int size = tiers.size();
                        // items is sized to the tier count. An empty tier list still sets an empty
                        // item list and skips the scroll, because currentIndex stays -1.
                        ArrayList items = new ArrayList<>(size);
                        boolean empty = tiers.isEmpty();
                        Integer zero = 0;
                        int currentIndex;
                        if (!empty) {
                            CommonStrings common = context.commonStrings();
                            MessageProvider messageProvider = messages();
                            StringProvider stringProvider = strings();
                            NumberFormatter numbers = context.numberFormatter();
                            MoneyFormatter moneyFormatter = context.moneyFormatter();
                            // minLevel and maxLevel come from the two mapping functions ordered by
                            // TierValueSelector comparators. A tier counts as first or last when
                            // its level equals them. orElse(zero) would supply 0 for an empty
                            // stream.
                            int minLevel = (Integer) tiers.stream().map(new DriverPropertyFactories(2))
                                    .min(Comparator.comparingInt(new TierValueSelector(0))).orElse(zero);
                            int maxLevel = (Integer) tiers.stream().map(new DriverPropertyFactories(3))
                                    .max(Comparator.comparingInt(new TierValueSelector(1))).orElse(zero);
                            // The since date is formatted once and reused by the current status,
                            // the passed description and the next-tier description.
                            String since = context.dateFormats().dateFormat.format(Long.valueOf(snapshot.since));
                            currentIndex = -1;
                            for (Tier tier : (List<Tier>) tiers) {
                                Integer currentLevel = snapshot.currentLevel;
                                // Classification against snapshot.currentLevel: with currentLevel
                                // 3, tier 2 is passed, tier 3 current, tier 4 next and tier 5
                                // locked. With a null currentLevel, no tier is passed, current or
                                // next, so every tier gets the locked status and badge.
                                boolean passed = currentLevel != null && tier.level < currentLevel.intValue();
                                int level = tier.level;
                                boolean isFirst = level == minLevel;
                                boolean isLast = level == maxLevel;
                                boolean isCurrent = currentLevel != null && level == currentLevel.intValue();
                                int levelNumber = tier.level;
                                boolean isNext = currentLevel != null && levelNumber == currentLevel.intValue() + 1;
                                String status = passed ? stringProvider.tierPassedStatus()
                                        : isCurrent ? stringProvider.tierCurrentStatus(since) : stringProvider.tierLockedStatus();
                                String title = stringProvider.numberedLabel(numbers.formatCount(levelNumber));
                                String badge = passed ? stringProvider.tierPassedBadge()
                                        : isCurrent ? stringProvider.tierCurrentBadge() : stringProvider.tierLockedBadge();
                                ArrayList benefits = new ArrayList<>();
                                Money bonus = tier.bonus;
                                // Benefits are added in a fixed order, each only when present:
                                // period bonus when the bonus is non-null, rides when non-zero,
                                // then the first and second TierBonus when non-null.
                                if (bonus != null) {
                                    int period = (int) tier.bonusPeriod;
                                    // bonusPeriod is cast to int once, and that value drives both
                                    // the formatted count and the plural suffix.
                                    String label = stringProvider.bonusPeriodLabel(numbers.formatCount(period), context.plurals().unitSuffix(period));
                                    String value = moneyFormatter.format(bonus);
                                    benefits.add(new TierBenefit(label, value));
                                }
                                int rides = tier.rides;
                                if (rides != 0) {
                                    String label = stringProvider.ridesBonusLabel();
                                    String value = numbers.formatCount(rides);
                                    // For the current tier with a known ride count, the value
                                    // becomes progress text. For example, currentRides 4 and rides
                                    // 10 pass the formatted 4 and 10 to progressOf. Other tiers
                                    // show only the target count.
                                    if (isCurrent) {
                                        Integer currentRides = snapshot.currentRides;
                                        if (currentRides != null) {
                                            value = common.progressOf(numbers.formatInteger(currentRides), value);
                                        }
                                    }
                                    benefits.add(new TierBenefit(label, value));
                                }
                                TierBonus firstBonus = tier.firstBonus;
                                if (firstBonus != null) {
                                    String label = stringProvider.firstBonusLabel();
                                    String value = BonusFormatter.format(firstBonus, moneyFormatter, numbers);
                                    benefits.add(new TierBenefit(label, value));
                                }
                                TierBonus secondBonus = tier.secondBonus;
                                if (secondBonus != null) {
                                    String label = stringProvider.secondBonusLabel();
                                    String value = BonusFormatter.format(secondBonus, moneyFormatter, numbers);
                                    benefits.add(new TierBenefit(label, value));
                                }
                                String heading;
                                String description;
                                String requirementsTitle;
                                // The first tier always gets its own heading, description and an
                                // empty requirements title, whatever its passed or current state.
                                // For the other tiers, passed wins over current, current-and-last
                                // uses the top-tier texts, and everything else uses the next-tier
                                // texts.
                                if (isFirst) {
                                    heading = stringProvider.firstTierTitle();
                                    description = stringProvider.firstTierDescription();
                                    requirementsTitle = "";
                                } else {
                                    if (passed) {
                                        heading = stringProvider.passedTierTitle();
                                        description = stringProvider.passedTierDescription(since);
                                    } else if (isCurrent && isLast) {
                                        heading = stringProvider.topTierTitle();
                                        description = stringProvider.topTierDescription();
                                    } else if (isCurrent) {
                                        heading = stringProvider.currentTierTitle();
                                        description = stringProvider.currentTierDescription();
                                    } else {
                                        heading = stringProvider.nextTierTitle();
                                        description = stringProvider.nextTierDescription(since);
                                    }
                                    requirementsTitle = stringProvider.requirementsTitle();
                                }
                                List requirements;
                                // Requirements are listed only for tiers that are neither first
                                // nor passed; the others get an empty list.
                                if (!isFirst && !passed) {
                                    // Progress is only compared for the current tier and the one right after it
                                    boolean showProgress = isCurrent || isNext;
                                    ArrayList requirementList = new ArrayList<>();
                                    double minRating = tier.minRating;
                                    // A negative threshold leaves that requirement out. Rating and
                                    // cancellation are skipped below 0.0, and trips and hours
                                    // below 0, so a threshold of exactly 0 still produces a row.
                                    if (minRating >= 0.0) {
                                        // Rating counts as met only when progress is shown. For
                                        // tiers beyond the next one, met is false whatever the
                                        // snapshot rating is.
                                        boolean met = showProgress && snapshot.rating >= minRating;
                                        String label = stringProvider.ratingRequirement();
                                        String value = messageProvider.ratingValue(RatingFormatter.format(minRating));
                                        requirementList.add(new TierRequirement(label, value, met));
                                    }
                                    int minTrips = tier.minTrips;
                                    if (minTrips >= 0) {
                                        String label = stringProvider.tripsRequirement();
                                        String value = numbers.formatCount(minTrips);
                                        if (showProgress) {
                                            int trips = snapshot.trips;
                                            // With progress shown, trips appear as count / target.
                                            // For example, 12 trips against a minimum of 20 gives
                                            // 12 / 20 with met false. Without progress only the
                                            // target appears, also with met false.
                                            boolean met = trips >= minTrips;
                                            String progress = StringFormat.concat(numbers.formatCount(trips), " / ", value);
                                            requirementList.add(new TierRequirement(label, progress, met));
                                        } else {
                                            requirementList.add(new TierRequirement(label, value, false));
                                        }
                                    }
                                    int minHours = tier.minHours;
                                    if (minHours >= 0) {
                                        String label = stringProvider.hoursRequirement();
                                        String value = numbers.formatCount(minHours);
                                        if (showProgress) {
                                            long onlineHours = snapshot.onlineHours;
                                            boolean met = onlineHours >= minHours;
                                            // Hours follow the trips pattern, but onlineHours is a
                                            // long, so it is formatted with formatLong while the
                                            // target uses formatCount.
                                            String progress = StringFormat.concat(numbers.formatLong(onlineHours), " / ", value);
                                            requirementList.add(new TierRequirement(label, progress, met));
                                        } else {
                                            requirementList.add(new TierRequirement(label, value, false));
                                        }
                                    }
                                    double maxCancellation = tier.maxCancellation;
                                    if (maxCancellation >= 0.0) {
                                        // Cancellation is met when the snapshot rate is at most
                                        // the maximum, and only while progress is shown. The
                                        // displayed value is maxCancellation divided by 100 and
                                        // passed to formatDecimal, so 15.0 becomes 0.15.
                                        // percentValue wraps it only for a non-zero maximum.
                                        boolean met = showProgress && snapshot.cancellationRate <= maxCancellation;
                                        String label = stringProvider.cancellationRequirement();
                                        String value = numbers.formatDecimal(maxCancellation / 100.0);
                                        if (maxCancellation != 0.0) {
                                            value = messageProvider.percentValue(value);
                                        }
                                        requirementList.add(new TierRequirement(label, value, met));
                                    }
                                    requirements = requirementList;
                                } else {
                                    requirements = Collections.emptyList();
                                }
                                items.add(new TierItem(passed, isLast, isCurrent, status, title, badge, benefits, heading, description, requirements, requirementsTitle));
                                if (isCurrent) {
                                    // currentIndex ends at the position of the last item marked
                                    // current. Two tiers with the same level as currentLevel would
                                    // leave the later one.
                                    currentIndex = items.size() - 1;
                                }
                            }
                        } else {
                            currentIndex = -1;
                        }
                        TiersViewModel tiersModel = (TiersViewModel) screen;
                        tiersModel.tierList.setItems(items);
                        // The scroll target is first stored in pendingScroll. If a controller is
                        // attached, it scrolls now and the pending target is cleared. Otherwise
                        // the target stays on the list property.
                        if (currentIndex >= 0) {
                            ScrollTarget target = new ScrollTarget(0, currentIndex);
                            ListProperty tierList = tiersModel.tierList;
                            tierList.pendingScroll = target;
                            ListController controller = (ListController) tierList.controller;
                            if (controller != null) {
                                controller.scrollTo(target);
                                tierList.pendingScroll = null;
                            }
                        }
                    }
                    return;
                }
            case 4:
                {
                    // Driver home actions take three shapes. Loading cases set loadingButton and
                    // loading and break to the shared post at the end. Enabled and value cases
                    // post or set and return. The rest fill labels or show dialogs and return.
                    // Ordinals above 29 do nothing.
                    ActionHolder2 event = (DriverEvent2) action;
                    int ordinal = ((DriverActionType) event.type).ordinal();
                    Object payload = event.payload;
                    StatefulButton loadingButton;
                    Boolean loading;
                    Property valueProperty;
                    StatefulButton enabledButton;
                    Boolean enabled;
                    switch (ordinal) {
                        case 0:
                            {
                                loadingButton = ((DriverHomeViewModel) screen).backButton;
                                loading = (Boolean) payload;
                                break;
                            }
                        case 1:
                            {
                                enabledButton = ((DriverHomeViewModel) screen).heatmapToggle;
                                enabled = (Boolean) payload;
                                enabledButton.enabled.post(enabled);
                                return;
                            }
                        case 2:
                            valueProperty = ((DriverHomeViewModel) screen).heatmapToggle;
                            valueProperty.setValue((Boolean) payload);
                            return;
                        case 3:
                            {
                                loadingButton = ((DriverHomeViewModel) screen).heatmapToggle;
                                loading = (Boolean) payload;
                                break;
                            }
                        case 4:
                            {
                                loadingButton = ((DriverHomeViewModel) screen).driversToggle;
                                loading = (Boolean) payload;
                                break;
                            }
                        case 5:
                            {
                                enabledButton = ((DriverHomeViewModel) screen).driversToggle;
                                enabled = (Boolean) payload;
                                enabledButton.enabled.post(enabled);
                                return;
                            }
                        case 6:
                            valueProperty = ((DriverHomeViewModel) screen).driversToggle;
                            valueProperty.setValue((Boolean) payload);
                            return;
                        case 7:
                            {
                                // Rating, balance, debt, online hours and active time are each
                                // formatted through appContext. When the formatted debt is null,
                                // the debt label is cleared instead of being given a debt text.
                                DriverStats stats = (DriverStats) payload;
                                StringProvider stringProvider = strings();
                                DriverHomeViewModel driverHome = (DriverHomeViewModel) screen;
                                driverHome.ratingLabel.setValue(stringProvider.ratingLabel(context.ratingFormatter().format(stats.rating)));
                                String balance = context.moneyFormatter().format(stats.balance);
                                driverHome.balanceLabel.setValue(balance);
                                String debt = context.moneyFormatter().format(stats.debt);
                                String debtText = debt != null ? stringProvider.debtLabel(debt) : null;
                                driverHome.debtLabel.setValue(debtText);
                                NumberFormatter numbers = context.numberFormatter();
                                long onlineHours = stats.onlineHours;
                                // onlineHours is a long cast to int only for the plural suffix. A
                                // value beyond Integer.MAX_VALUE would pick the suffix for the
                                // wrapped number while the count text shows the full value.
                                String onlineText = stringProvider.onlineTimeLabel(numbers.formatLong(onlineHours), context.plurals().unitSuffix((int) onlineHours));
                                driverHome.onlineTimeLabel.setValue(onlineText);
                                String activeText = context.durationFormatter(null).format(stats.activeTime, true);
                                driverHome.activeTimeLabel.setValue(activeText);
                                return;
                            }
                        case 8:
                            {
                                loading = (Boolean) payload;
                                DriverHomeViewModel driverHome = (DriverHomeViewModel) screen;
                                driverHome.statusToggle.setValue(loading);
                                loadingButton = driverHome.workingRadiusButton;
                                break;
                            }
                        case 9:
                            {
                                enabledButton = ((DriverHomeViewModel) screen).statusToggle;
                                enabled = (Boolean) payload;
                                enabledButton.enabled.post(enabled);
                                return;
                            }
                        case 10:
                            {
                                loadingButton = ((DriverHomeViewModel) screen).statusToggle;
                                loading = (Boolean) payload;
                                break;
                            }
                        case 11:
                            {
                                loadingButton = ((DriverHomeViewModel) screen).backToTripButton;
                                loading = (Boolean) payload;
                                break;
                            }
                        case 12:
                            {
                                loadingButton = ((DriverHomeViewModel) screen).tripButton;
                                loading = (Boolean) payload;
                                break;
                            }
                        case 13:
                            {
                                BalanceInfo blockInfo = (BalanceInfo) payload;
                                DriverHomeViewModel driverHome = (DriverHomeViewModel) screen;
                                StatefulButton blockBanner = driverHome.blockBanner;
                                // A null payload hides the banner and returns, leaving the block
                                // title and message as they were.
                                if (blockInfo == null) {
                                    blockBanner.setVisible(false);
                                    return;
                                }
                                blockBanner.setVisible(true);
                                DateFormats dateFormats = context.dateFormats();
                                Long until = blockInfo.until;
                                String untilText = dateFormats.blockedUntilFormat.format(until);
                                BlockReason reason = blockInfo.reason;
                                CommonStrings common = context.commonStrings();
                                // Only TOO_MANY_CANCELLATIONS gets its own title; every other
                                // reason, null included, uses the generic blocked title. The
                                // message wraps the until time formatted with blockedUntilFormat.
                                String title = reason == BlockReason.TOO_MANY_CANCELLATIONS ? common.tooManyCancellations() : common.accountBlockedReason();
                                driverHome.blockTitle.setValue(title);
                                String message = context.commonStrings().blockedUntil(untilText);
                                driverHome.blockMessage.setValue(message);
                                return;
                            }
                        case 14:
                            valueProperty = ((DriverHomeViewModel) screen).trafficToggle;
                            valueProperty.setValue((Boolean) payload);
                            return;
                        case 15:
                            {
                                loadingButton = ((DriverHomeViewModel) screen).sosButton;
                                loading = (Boolean) payload;
                                break;
                            }
                        case 16:
                            {
                                // Channel names are joined with a comma and a space through a
                                // DriverHomeFormatter. The result passes through Texts.nullIfEmpty
                                // before the label is set.
                                List channels = (List) payload;
                                ((DriverHomeViewModel) screen).channelsLabel.setValue(Texts.nullIfEmpty(Texts.join(channels, ", ", new DriverHomeFormatter(this, 0))));
                                return;
                            }
                        case 17:
                            {
                                DriverLimits limits = (DriverLimits) payload;
                                NumberFormatter numbers = context.numberFormatter();
                                StringProvider stringProvider = strings();
                                DriverHomeViewModel driverHome = (DriverHomeViewModel) screen;
                                driverHome.limitLabel.setValue(stringProvider.dailyLimitLabel(numbers.formatCount(limits.dailyLimit)));
                                int pendingJobs = limits.pendingJobs;
                                // A pendingJobs of 0 or below leaves flag false, which hides the
                                // label without changing its text. For example, 3 pending jobs
                                // shows the label with the formatted 3 and its plural suffix.
                                if (pendingJobs > 0) {
                                    flag = true;
                                }
                                TextProperty pendingLabel = driverHome.pendingLabel;
                                pendingLabel.setVisible(flag);
                                if (flag) {
                                    pendingLabel.setValue(stringProvider.pendingJobsLabel(numbers.formatCount(pendingJobs), context.plurals().unitSuffix(pendingJobs)));
                                }
                                return;
                            }
                        case 18:
                            {
                                Money wallet = (Money) payload;
                                DriverHomeViewModel driverHome = (DriverHomeViewModel) screen;
                                driverHome.walletButton.setValue("");
                                // The wallet button is visible only when a wallet amount is
                                // present. flag is still false here, so a null amount hides it.
                                boolean hasWallet = wallet != null ? true : flag;
                                driverHome.walletButton.setVisible(hasWallet);
                                return;
                            }
                        case 19:
                            {
                                DialogHost dialogs = ((DriverHomeViewModel) screen).dialogs;
                                ActionListBuilder builder = new ActionListBuilder(4);
                                builder.addAction(new DialogHandlers(16), strings().openSettings());
                                builder.addCancel(new ActionFactory(9), context.commonStrings().cancel());
                                builder.title = strings().locationTitle();
                                builder.message = strings().locationMessage();
                                dialogs.show(builder.build());
                                return;
                            }
                        case 20:
                            {
                                DialogSink dialogs = ((DriverHomeViewModel) screen).dialogs;
                                ActionFactory handler = new ActionFactory(9);
                                String label = context.commonStrings().ok();
                                DialogButton target = new DialogButton(label, primary);
                                DialogAction okAction = new DialogAction(handler, target);
                                MessageDialogs.show(strings().sosSentTitle(), strings().sosSentMessage(), okAction, dialogs);
                                return;
                            }
                        case 21:
                            {
                                AlertKind alertKind = (AlertKind) payload;
                                int kindOrdinal = alertKind.ordinal();
                                // Alert kind 0 gets the emergency text, 1 the safety text, and any
                                // other kind its toString. Unlike the plain OK dialogs, this OK
                                // button runs a DialogHandlers handler.
                                String message = kindOrdinal != 0
                                        ? kindOrdinal != 1 ? alertKind.toString() : strings().safetyAlertText()
                                        : strings().emergencyAlertText();
                                DialogSink dialogs = ((DriverHomeViewModel) screen).dialogs;
                                DialogHandlers handler = new DialogHandlers(18);
                                String label = context.commonStrings().ok();
                                DialogButton target = new DialogButton(label, primary);
                                DialogAction okAction = new DialogAction(handler, target);
                                MessageDialogs.show(strings().alertTitle(), message, okAction, dialogs);
                                return;
                            }
                        case 22:
                            {
                                DriverBlockInfo blockInfo = (DriverBlockInfo) payload;
                                // Reason ordinal 0 uses the generic blocked text. 4 uses the debt
                                // text, with the formatted amount when the debt is known. 5 uses
                                // the minimum-balance text, with the formatted amount when known.
                                // Any other reason shows its toString.
                                int reasonOrdinal = blockInfo.reason.ordinal();
                                String message;
                                if (reasonOrdinal != 0) {
                                    if (reasonOrdinal != 4) {
                                        if (reasonOrdinal != 5) {
                                            message = blockInfo.reason.toString();
                                        } else {
                                            Money minimumBalance = blockInfo.minimumBalance;
                                            if (minimumBalance != null) {
                                                String amount = context.moneyFormatter().format(minimumBalance);
                                                message = strings().balanceBlockMessage(amount);
                                            } else {
                                                message = strings().balanceBlockGeneric();
                                            }
                                        }
                                    } else {
                                        Money debt = blockInfo.debt;
                                        if (debt != null) {
                                            String amount = context.moneyFormatter().format(debt);
                                            message = strings().debtBlockMessage(amount);
                                        } else {
                                            message = strings().debtBlockGeneric();
                                        }
                                    }
                                } else {
                                    message = strings().accountBlockedMessage();
                                }
                                DialogSink dialogs = ((DriverHomeViewModel) screen).dialogs;
                                DialogHandlers handler = new DialogHandlers(21);
                                String label = context.commonStrings().ok();
                                DialogButton target = new DialogButton(label, primary);
                                DialogAction okAction = new DialogAction(handler, target);
                                MessageDialogs.show(strings().blockedTitle(), message, okAction, dialogs);
                                return;
                            }
                        case 23:
                            {
                                Money balance = (Money) payload;
                                DialogSink dialogs = ((DriverHomeViewModel) screen).dialogs;
                                DialogHandlers handler = new DialogHandlers(22);
                                String label = context.commonStrings().ok();
                                DialogButton target = new DialogButton(label, primary);
                                DialogAction okAction = new DialogAction(handler, target);
                                // The low-balance dialog formats the Money payload into its
                                // message and shares the blocked title with the block dialog. Its
                                // OK button runs a DialogHandlers handler.
                                MessageDialogs.show(strings().blockedTitle(), strings().lowBalanceMessage(context.moneyFormatter().format(balance)), okAction, dialogs);
                                return;
                            }
                        case 24:
                            {
                                DialogHost dialogs = ((DriverHomeViewModel) screen).dialogs;
                                ActionListBuilder builder = new ActionListBuilder(4);
                                builder.addAction(new DialogHandlers(19), context.commonStrings().batterySettings());
                                // Both entries are normal actions; this sheet sets no title and no
                                // cancel entry, only a message.
                                builder.addAction(new ActionFactory(9), context.commonStrings().ok());
                                builder.message = strings().batteryOptimizationMessage();
                                dialogs.show(builder.build());
                                return;
                            }
                        case 25:
                            {
                                DialogSink dialogs = ((DriverHomeViewModel) screen).dialogs;
                                ActionFactory handler = new ActionFactory(9);
                                String label = context.commonStrings().ok();
                                DialogButton target = new DialogButton(label, primary);
                                DialogAction okAction = new DialogAction(handler, target);
                                // The no-channels dialog passes null as its title, so only the
                                // message and the OK button are given.
                                MessageDialogs.show(null, strings().noChannelsMessage(), okAction, dialogs);
                                return;
                            }
                        case 26:
                            {
                                DialogHost dialogs = ((DriverHomeViewModel) screen).dialogs;
                                DialogHandlers handler = new DialogHandlers(17);
                                String label = context.commonStrings().allow();
                                // The background-restriction dialog uses IconDialogBuilder, with
                                // allow as the main label and later as the secondary one, plus an
                                // icon looked up by key.
                                IconDialogBuilder builder = new IconDialogBuilder(handler, label);
                                builder.icon = icons.iconResIdFor("IC_BACKGROUND_RESTRICTIONS");
                                builder.title = strings().backgroundRestrictedTitle();
                                builder.message = strings().backgroundRestrictedMessage();
                                builder.secondaryLabel = context.commonStrings().later();
                                dialogs.show(builder.build());
                                return;
                            }
                        case 27:
                            {
                                DialogHost dialogs = ((DriverHomeViewModel) screen).dialogs;
                                ActionListBuilder builder = new ActionListBuilder(4);
                                builder.title = strings().updateTitle();
                                builder.message = strings().updateMessage();
                                builder.addAction(new ActionFactory(9), context.commonStrings().close());
                                dialogs.show(builder.build());
                                return;
                            }
                        case 28:
                            {
                                boolean canOpenSettings = (Boolean) payload;
                                ActionListBuilder builder = new ActionListBuilder(4);
                                builder.title = context.commonStrings().locationServicesTitle();
                                builder.message = context.commonStrings().locationServicesMessage();
                                builder.addCancel(new ActionFactory(9), context.commonStrings().ok());
                                // The OK entry is always present as the cancel action. The
                                // settings entry is added only when the payload allows opening
                                // settings.
                                if (canOpenSettings) {
                                    builder.addAction(new DialogHandlers(20), sharedStrings().settingsAction());
                                }
                                ((DriverHomeViewModel) screen).dialogs.show(builder.build());
                                return;
                            }
                        case 29:
                            ((DriverHomeViewModel) screen).statsButton.setVisible(true);
                            return;
                        default:
                            return;
                    }
                    // Shared tail for the loading cases 0, 3, 4, 8, 10, 11, 12 and 15. Every other
                    // case returns before reaching it.
                    loadingButton.loading.post(loading);
                    return;
                }
            case 5:
                {
                    // Type 5 top-up actions by VehicleActionType ordinal: 0 a currency read from a
                    // MessageEnvelope, 1 the minimum as the field value, 2 the minimum plus a fee
                    // note as the field note, 3 confirm enabled, 4 the progress overlay. Other
                    // ordinals are ignored. ApiMapper converts the API payloads before anything is
                    // formatted.
                    ActionHolder2 event = (VehicleEvent) action;
                    int ordinal = ((VehicleActionType) event.type).ordinal();
                    Object payload = event.payload;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    if (ordinal == 4) {
                                        if ((Boolean) payload) {
                                            ProgressProperty progress = ((TopUpViewModel) screen).progress;
                                            CommonStrings common = context.commonStrings();
                                            progress.show(new ProgressMessage(common, 1));
                                        } else {
                                            ((TopUpViewModel) screen).progress.hide();
                                        }
                                    }
                                } else {
                                    StatefulButton confirmButton = ((TopUpViewModel) screen).confirmButton;
                                    Boolean enabled = (Boolean) payload;
                                    confirmButton.enabled.post(enabled);
                                }
                            } else {
                                // The note joins the minimum amount text and the fee note with a
                                // newline, so they appear on separate lines under the amount
                                // field.
                                Money minimum = ApiMapper.toMoney((ApiMoney) payload);
                                ((TopUpViewModel) screen).amount.setNote(messages().minimumAmount(context.moneyFormatter().format(minimum)) + "\n" + strings().topUpFeeNote());
                            }
                        } else {
                            Money minimum = ApiMapper.toMoney((ApiMoney) payload);
                            TopUpViewModel topUp = (TopUpViewModel) screen;
                            topUp.amount.setValue(messages().minimumAmount(context.moneyFormatter().format(minimum)));
                            // Ordinal 1 puts the minimum into the amount value and clears any note
                            // left behind by ordinal 2.
                            topUp.amount.setNote(null);
                        }
                    } else {
                        Currency currency = ApiMapper.toCurrency((MessageEnvelope) payload);
                        TopUpViewModel topUp = (TopUpViewModel) screen;
                        AmountProperty amount = topUp.amount;
                        amount.currency = currency;
                        MessageProvider messageProvider = messages();
                        int scale = Amounts.SCALE;
                        // This branch takes the currency label from messages(), where the amount
                        // and transfer screens use strings(). noText stands in for a null
                        // currency.
                        amount.setCurrencyLabel(messageProvider.currencyLabel(currency != null ? currency.toString() : noText));
                        context.moneyFormatter();
                        Long zero = 0L;
                        int zeroScale = Amounts.SCALE;
                        Double value = zero.longValue() / 100.0;
                        int digits = CurrencyDigits.of(currency);
                        String formatted = NumberFormatter.DEFAULT.formatAmount(value, digits, digits);
                        topUp.amount.placeholder.post(formatted);
                    }
                    return;
                }
            case 6:
                {
                    // Type 6 order actions. Ordinal 0 fills the whole order view from FareInfo, 1
                    // updates just the rating, and 2 posts loading to the action button.
                    ActionHolder2 event = (FareEvent) action;
                    int ordinal = ((FareActionType) event.type).ordinal();
                    Object payload = event.payload;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal == 2) {
                                StatefulButton actionButton = ((OrderViewModel) screen).actionButton;
                                Boolean loading = (Boolean) payload;
                                actionButton.loading.post(loading);
                            }
                        } else {
                            int rating = (Integer) payload;
                            OrderViewModel order = (OrderViewModel) screen;
                            order.rating.setValue((float) rating);
                            // The submit button shows only for a positive rating. A rating of 0 or
                            // below hides it, because flag is false here.
                            order.submitButton.setVisible(rating > 0 ? true : flag);
                        }
                    } else {
                        FareInfo fareInfo = (FareInfo) payload;
                        int rating = fareInfo.rating;
                        OrderViewModel order = (OrderViewModel) screen;
                        Property summary = order.summary;
                        DriverHomeFormatter formatter = new DriverHomeFormatter(this, 2);
                        CommonStrings common = context.commonStrings();
                        MoneyFormatter moneyFormatter = context.moneyFormatter();
                        OrderDetails details = fareInfo.order;
                        summary.setValue(OrderSummary.format(details, formatter, common, moneyFormatter));
                        int stateIndex = EnumOrdinals.ordinal(details.paymentState);
                        // Payment state index 0 or 1 maps to PAID, 3 to PARTIALLY_PAID, and any
                        // other index, 2 included, to NOT_PAID. EnumOrdinals.ordinal supplies the
                        // index from details.paymentState.
                        PaymentStatus status = stateIndex != 0 && stateIndex != 1
                                ? stateIndex != 3 ? PaymentStatus.NOT_PAID : PaymentStatus.PARTIALLY_PAID
                                : PaymentStatus.PAID;
                        order.paymentStatus.setValue(status);
                        order.comment.setValue(fareInfo.comment);
                        // PaymentMethodItem.from converts the fare's payment method into the
                        // image-and-text item that paymentMethod displays.
                        PaymentMethodItem methodItem = PaymentMethodItem.from(fareInfo.paymentMethod);
                        order.paymentMethod.setValue(methodItem);
                        Float ratingValue = (float) rating;
                        order.rating.setValue(ratingValue);
                        String submitLabel = strings().submitRatingLabel();
                        ButtonProperty submitButton = order.submitButton;
                        submitButton.setValue(submitLabel);
                        submitButton.setVisible(rating > 0 ? true : flag);
                    }
                    return;
                }
            case 7:
                {
                    // Type 7 recipient search by PaymentPageType ordinal. The branches cover
                    // loading, switching search type, showing the type sheet, navigation, focusing
                    // the input, results and the results-loading state. Ordinals above 6 do
                    // nothing.
                    ActionHolder2 event = (PaymentPageEvent) action;
                    int ordinal = ((PaymentPageType) event.type).ordinal();
                    Object payload = event.payload;
                    switch (ordinal) {
                        case 0:
                            {
                                StatefulButton statusButton = ((RecipientSearchViewModel) screen).statusButton;
                                Boolean loading = (Boolean) payload;
                                statusButton.loading.post(loading);
                                break;
                            }
                        case 1:
                            {
                                // Whatever the search type, including types that change nothing,
                                // the branch ends by clearing the input text with setText(null),
                                // so a type switch always starts an empty search.
                                SearchType searchType = (SearchType) payload;
                                StringProvider stringProvider = strings();
                                int typeOrdinal = searchType.ordinal();
                                // Type 0 searches by phone: input type 2 (digits) and the
                                // contacts button shown. Type 1 searches by vehicle number: input
                                // type 1 (text) and contacts hidden. Other types change neither.
                                if (typeOrdinal != 0) {
                                    if (typeOrdinal == 1) {
                                        RecipientSearchViewModel search = (RecipientSearchViewModel) screen;
                                        search.searchTypeButton.setValue(stringProvider.searchByName());
                                        Integer inputType = 1;
                                        InputProperty searchInput = search.searchInput;
                                        searchInput.setInputType(inputType);
                                        searchInput.setHint(stringProvider.nameHint());
                                        search.contactsButton.setVisible(false);
                                    }
                                } else {
                                    RecipientSearchViewModel search = (RecipientSearchViewModel) screen;
                                    search.searchTypeButton.setValue(stringProvider.searchByPhone());
                                    Integer inputType = 2;
                                    InputProperty searchInput = search.searchInput;
                                    searchInput.setInputType(inputType);
                                    searchInput.setHint(stringProvider.phoneHint());
                                    search.contactsButton.setVisible(true);
                                }
                                ((RecipientSearchViewModel) screen).searchInput.setText(null);
                                break;
                            }
                        case 2:
                            {
                                StringProvider stringProvider = strings();
                                ActionListBuilder builder = new ActionListBuilder(4);
                                builder.title = stringProvider.searchTypeTitle();
                                // Both choices are secondary actions with their own ActionFactory
                                // handlers, and cancel has a third. None of them uses the
                                // ActionFactory(9) handler shared by the other sheets.
                                builder.addSecondaryAction(new ActionFactory(25), stringProvider.searchByPhone());
                                builder.addSecondaryAction(new ActionFactory(26), stringProvider.searchByName());
                                builder.addCancel(new ActionFactory(27), context.commonStrings().cancel());
                                ActionSheet sheet = builder.build();
                                ((RecipientSearchViewModel) screen).dialogs.show(sheet);
                                break;
                            }
                        case 3:
                            // Ordinal 3 changes no view state; it only hands a NavigatorCommand to
                            // navigator().ifPresent.
                            navigator().ifPresent(new NavigatorCommand(11));
                            break;
                        case 4:
                            ((RecipientSearchViewModel) screen).searchInput.requestFocus();
                            break;
                        case 5:
                            {
                                // Recipients are mapped one by one through RecipientFactories into
                                // list items before setItems replaces the results.
                                List recipients = (List) payload;
                                ((RecipientSearchViewModel) screen).results.setItems(Texts.mapAll(recipients, new RecipientFactories(5)));
                                break;
                            }
                        case 6:
                            {
                                // While searching, the empty-state view shows its loading state
                                // and the results list is hidden. Results reappear when a false
                                // flag arrives.
                                Boolean loading = (Boolean) payload;
                                boolean isLoading = loading;
                                RecipientSearchViewModel search = (RecipientSearchViewModel) screen;
                                search.emptyState.loading.post(loading);
                                search.results.setVisible(!isLoading);
                                break;
                            }
                        default:
                            break;
                    }
                    return;
                }
            case 8:
                {
                    // Type 8 schedule actions by NotificationType ordinal. 0 sets the message from
                    // the enabled flag, 1 posts loading to the contact button, and 2 shows or
                    // hides the progress overlay. Other ordinals return.
                    ActionHolder2 event = (NotificationEvent) action;
                    int ordinal = ((NotificationType) event.type).ordinal();
                    Object payload = event.payload;
                    StatefulButton loadingButton;
                    Boolean loading;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                return;
                            }
                            if ((Boolean) payload) {
                                ProgressProperty progress = ((ScheduleViewModel) screen).progress;
                                CommonStrings common = context.commonStrings();
                                progress.show(new ProgressMessage(common, 1));
                                return;
                            }
                            ((ScheduleViewModel) screen).progress.hide();
                            return;
                        }
                        loadingButton = ((ScheduleViewModel) screen).contactButton;
                        loading = (Boolean) payload;
                    } else {
                        loading = (Boolean) payload;
                        boolean enabled = loading;
                        ScheduleViewModel schedule = (ScheduleViewModel) screen;
                        // The message switches between the enabled and disabled schedule texts
                        // according to the flag.
                        schedule.message.setValue(enabled ? strings().scheduleEnabledMessage() : strings().scheduleDisabledMessage());
                        loadingButton = schedule.confirmButton;
                    }
                    // Shared tail for ordinals 0 and 1, each of which picked loadingButton and
                    // loading above.
                    loadingButton.loading.post(loading);
                    return;
                }
            case 9:
                handlePaymentEvent(action);
                return;
            case 10:
                {
                    ActionHolder2 event = (ItemsEvent) action;
                    // Only SET_ITEMS is acted on; every other items action for type 10 is ignored.
                    if (((ItemsActionType) event.type).equals(ItemsActionType.SET_ITEMS)) {
                        ((ItemListViewModel) screen).items.setValue((List) event.payload);
                    }
                    return;
                }
            case 11:
                handleToggleEvent(action);
                return;
            case 12:
                handleSubscriptionInfo(action);
                return;
            case 13:
                handleSettingsEvent(action);
                return;
            case 14:
                {
                    ActionHolder2 event = (SetTimeEvent) action;
                    // Only ENABLE_SET_TIME is handled, by posting the flag to the set button's
                    // enabled state; other set-time actions change nothing.
                    if (event.type == SetTimeAction.ENABLE_SET_TIME) {
                        StatefulButton setTimeButton = ((SetTimeViewModel) screen).setTimeButton;
                        Boolean enabled = (Boolean) event.payload;
                        setTimeButton.enabled.post(enabled);
                    }
                    return;
                }
            case 15:
                handleCardEvent(action);
                return;
            case 16:
                {
                    // Type 16 has nothing to update. The cast still rejects an action of another
                    // class with ClassCastException.
                    EmptyEvent emptyEvent = (EmptyEvent) action;
                    return;
                }
            default:
                {
                    // Fallback RowEvent handling on the SelectionViewModel. Ordinal 0 maps options
                    // into list items. 1 posts loading to the primary, secondary and confirm
                    // controls and hides the hint while loading. 2 hides the secondary button.
                    ActionHolder2 event = (RowEvent) action;
                    int ordinal = ((RowActionType) event.type).ordinal();
                    Object payload = event.payload;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal == 2) {
                                ((SelectionViewModel) screen).secondaryButton.setVisible(false);
                            }
                        } else {
                            Boolean loading = (Boolean) payload;
                            boolean isLoading = loading;
                            SelectionViewModel selection = (SelectionViewModel) screen;
                            selection.primaryButton.loading.post(loading);
                            selection.secondaryButton.loading.post(loading);
                            selection.confirmToggle.loading.post(loading);
                            selection.hint.setVisible(!isLoading);
                        }
                    } else {
                        List options = (List) payload;
                        ((SelectionViewModel) screen).options.setItems(Texts.mapAll(options, new SelectionFactories(10)));
                    }
                    return;
                }
        }
    }

    /**
     * Builds the base rows for one renewal in a fixed order: duration in whole days when positive,
     * renewal date when present, and price when present. It returns a mutable ArrayList because
     * handleSubscriptionInfo appends rows to it. With none of the three fields set, the list is
     * empty.
     */
    public ArrayList buildSubscriptionActions(RenewalInfo renewalInfo) {
        ArrayList list = new ArrayList<>();
        long duration = renewalInfo.duration;
        if (duration > 0L) {
            // Integer division by 86,400,000 (24 × 60 × 60 × 1000 milliseconds) truncates to whole
            // days: a duration of 216,000,000 gives 2. A positive duration under one day gives 0
            // but still adds a row, because only duration > 0 is checked.
            long days = duration / 86400000L;
            list.add(new SubscriptionRow(new RowLabel(this, 5), new RowLongValue(this, days, 1)));
        }
        if (renewalInfo.renewalDate != null) {
            list.add(new SubscriptionRow(new RowLabel(this, 1), new RowRenewalValue(this, renewalInfo, 0)));
        }
        if (renewalInfo.price != null) {
            list.add(new SubscriptionRow(new RowLabel(this, 2), new RowRenewalValue(this, renewalInfo, 1)));
        }
        return list;
    }
}

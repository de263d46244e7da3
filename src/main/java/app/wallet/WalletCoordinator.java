/*
 * Coordinates one of two screens chosen by mode: the wallet (credit, payment methods, top-up and
 * transfer) or the trip history list. createModel builds the widgets, eventStream binds their
 * clicks and selections to actions, and handleAction applies incoming messages to the same view
 * model, so the model must exist before the other two run. Messages are dispatched on their type's
 * ordinal, so the order of the message enums' constants decides which branch runs. pendingCredit
 * holds a credit that arrived while no wallet screen was current, and showCreditInfo clears it.
 */
package app.wallet;

import binding.EventBinder;

import com.lanviren.taxi.driver.view.account.DriverCreditInfoActivity;

import common.Helpers;
import app.card.MoneyMath;
import common.Section;

import commontexts.CommonTexts;

import controls.DialogController;
import controls.Widget;

import coordinators.BaseCoordinator;

import core.ServiceLocator;

import dialogfunctions.DialogSuppliers;

import dialogs.DialogAction;

import app.payment.Currency;
import app.payment.Money;

import api.messages.PaymentMethodType;

import events.TripHistoryAction;
import events.WalletAction;

import flow.FlowContext;
import flow.Message;

import formatting.MoneyFormatter;

import functions.Mappers;
import functions.Suppliers;

import graphics.Icon;

import historyfunctions.HistoryMappers;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import messages.TripHistoryMessage;
import messages.TripHistoryMessageType;
import messages.WalletMessage;
import messages.WalletMessageType;

import payments.PaymentNotice;

import pickers.SelectionDialog;

import textkeys.TextKeys;

import tripfunctions.TripMappers;

import triphistory.DayHeader;
import triphistory.TripHistoryView;
import triphistory.TripItemMapper;

import ui.AlertDialogs;
import ui.ButtonStyle;
import ui.DialogButton;
import ui.ScreenView;

import widgets.Button;
import widgets.DialogHost;
import widgets.ItemList;
import widgets.Label;
import widgets.SectionedList;
import widgets.StatefulWidget;
import widgets.ToggleLabel;
import widgets.ViewModel;

public final class WalletCoordinator extends BaseCoordinator
{
    /**
     * Credit received while WalletScreenHolder.current was null; cleared whenever credit is hidden
     * here or shown through showCreditInfo.
     */
    public Object pendingCredit;
    // 0 drives the wallet screen, any other value the trip history screen
    public final int mode;

    public WalletCoordinator(FlowContext context, int mode)
    {
        // The base constructor calls none of the overridden methods (the model is built on
        // attach), so mode holds its value before any of them runs.
        super(context, 2);
        this.mode = mode;
    }

    @Override
    public final Observable eventStream()
    {
        switch (mode)
        {
            case 0:
            {
                // Each binding turns a widget event into an action; selections pass through a
                // mapper before becoming SELECT_ITEM, and build merges everything into one stream.
                EventBinder bindings = new EventBinder(this, new Suppliers(1));
                WalletView walletView = (WalletView) viewModel;
                bindings.bind(walletView.backButton, WalletAction.EXIT);
                bindings.bind(walletView.topUpButton, WalletAction.TOP_UP);
                bindings.bind(walletView.transferButton, WalletAction.TRANSFER);
                bindings.bindMapped(walletView.itemList.selections, WalletAction.SELECT_ITEM, new Mappers(9));
                return bindings.build();
            }
            default:
            {
                EventBinder bindings = new EventBinder(this, new Suppliers(27));
                // Casts the model built by createModel in this same mode; the trip list has two
                // mapped sources, item clicks and more clicks.
                TripHistoryView historyView = (TripHistoryView) viewModel;
                bindings.bind(historyView.backButton, TripHistoryAction.EXIT);
                bindings.bindMapped(historyView.tripList.itemClicks, TripHistoryAction.SELECT_TRIP, new TripMappers(25));
                bindings.bindMapped(historyView.tripList.moreClicks, TripHistoryAction.SHOW_MORE, new HistoryMappers(13));
                return bindings.build();
            }
        }
    }

    @Override
    public final ViewModel createModel()
    {
        switch (mode)
        {
            case 0:
            {
                // Each widget is given the view and its own mapper, and the mapper picks what that
                // widget shows; the back button, dialogs and notices come from WalletView itself.
                WalletView view = new WalletView(this);
                Mappers contentSupplier = new Mappers(4);
                view.contentView = new Label(view, contentSupplier);
                Mappers creditSupplier = new Mappers(5);
                view.creditText = new ToggleLabel(view, creditSupplier);
                Mappers topUpSupplier = new Mappers(6);
                view.topUpButton = new Button(view, topUpSupplier);
                Mappers transferSupplier = new Mappers(7);
                view.transferButton = new Button(view, transferSupplier);
                Mappers itemSupplier = new Mappers(8);
                view.itemList = new ItemList(view, itemSupplier);
                return view;
            }
            default:
            {
                // The history view gets title and subtitle labels, an empty-state widget and a
                // sectioned trip list; its progress widget and back button are not created here.
                TripHistoryView view = new TripHistoryView(this);
                TripMappers titleSupplier = new TripMappers(21);
                view.titleLabel = new Label(view, titleSupplier);
                TripMappers subtitleSupplier = new TripMappers(22);
                view.subtitleLabel = new Label(view, subtitleSupplier);
                TripMappers emptySupplier = new TripMappers(23);
                view.emptyState = new StatefulWidget(view, emptySupplier);
                TripMappers listSupplier = new TripMappers(24);
                view.tripList = new SectionedList(view, listSupplier);
                return view;
            }
        }
    }

    @Override
    public final void handleAction(Message action)
    {
        // Locals cache the services and view model once, and every branch below casts the model to
        // the view built for the current mode.
        ServiceLocator services = this.services;
        ViewModel model = viewModel;
        switch (mode)
        {
            case 0:
            {
                Message message = (WalletMessage) action;
                // Branches on the ordinal, so reordering the message type constants would route
                // messages to a different case.
                int ordinal = ((WalletMessageType) message.type).ordinal();
                ButtonStyle style = ButtonStyle.PRIMARY;
                Object object = message.payload;
                switch (ordinal)
                {
                    case 0:
                    {
                        Money creditInfo1 = (Money) object;
                        int scale = MoneyMath.scale;
                        Long amount;
                        Double check;
                        if (creditInfo1 != null && (amount = creditInfo1.amount) != null)
                        {
                            // Only whether check is null is tested below: for example an amount of
                            // 1250 gives 12.5 and the credit is shown, while a missing Money or
                            // amount hides the credit text.
                            check = amount.longValue() / 100.0;
                        }
                        else
                        {
                            check = null;
                        }
                        if (check != null)
                        {
                            // With a wallet screen current, the credit is displayed now; otherwise
                            // it is kept in pendingCredit.
                            ScreenView current = (ScreenView) WalletScreenHolder.current;
                            if (current != null)
                            {
                                // The current screen must implement WalletEventHandler, or this
                                // cast throws ClassCastException.
                                showCreditInfo((WalletEventHandler) current, creditInfo1);
                                break;
                            }
                            pendingCredit = creditInfo1;
                            break;
                        }
                        // No amount: the credit label is hidden and emptied and any earlier
                        // pending credit is dropped.
                        WalletView view = (WalletView) model;
                        view.creditText.setVisible(false);
                        view.creditText.setValue(null);
                        pendingCredit = null;
                        break;
                    }
                    case 1:
                    {
                        // Replaces the whole item list with the payload list.
                        List paymentMethodSpecs = (List) object;
                        ((WalletView) model).itemList.setItems(paymentMethodSpecs);
                        break;
                    }
                    case 2:
                    {
                        StatefulWidget eClient = ((WalletView) model).transferButton;
                        Boolean requirementsReady = (Boolean) object;
                        // The Boolean payload drives the transfer button's state widget.
                        eClient.state.update(requirementsReady);
                        break;
                    }
                    case 3:
                    {
                        DialogHost any = ((WalletView) model).dialogs;
                        // The alert has one OK button in primary style whose dismiss event comes
                        // from DialogSuppliers.
                        DialogSuppliers dismissEvent = new DialogSuppliers(9);
                        String label = services.strings().okLabel();
                        DialogButton button = new DialogButton(label, style);
                        DialogAction dialogAction = new DialogAction(dismissEvent, button);
                        AlertDialogs.show(commonTexts().alertTitle(), commonTexts().alertMessage(), dialogAction, any);
                        break;
                    }
                    // Shows the short notice for 3000 ms with the flag true; case 7 shows the long
                    // notice for 5000 ms with the flag false.
                    case 4:
                        ((WalletView) model).notices.show(new DataSupplier(this, 0), true, 3000L);
                        break;
                    case 5:
                    {
                        PaymentMethodType paymentMethodType = (PaymentMethodType) object;
                        int typeOrdinal = paymentMethodType.code;
                        // Depends on PaymentMethodType wire codes: 4 selects PAYMENT_GOPAY and 10
                        // selects PAYMENT_DANA.
                        String paymentMethodType1 = typeOrdinal != 4 ? typeOrdinal != 10 ? "" : "PAYMENT_DANA" : "PAYMENT_GOPAY";
                        DialogController any1 = ((WalletView) model).dialogs;
                        ArrayList list = new ArrayList<>();
                        // The icon key comes from the code mapping above, the title uses the
                        // payment method's text key, and the close button sends the wallet event
                        // of EventSupplier kind 0.
                        Icon icon = icons.iconResIdFor(paymentMethodType1);
                        String title = screenTexts().paymentTitle(TextKeys.of(paymentMethodType));
                        String text = screenTexts().paymentMessage();
                        EventSupplier button1WasSelected = new EventSupplier(0);
                        String closeLabel = services.strings().closeLabel();
                        DialogButton button1 = new DialogButton(closeLabel, style);
                        list.add(new DialogAction(button1WasSelected, button1));
                        if (list.size() == 0)
                        {
                            throw new RuntimeException("SelectionDialog should have at least one action to select");
                        }
                        // The selection dialog has one action, the close button, and null in its
                        // fourth and sixth slots.
                        any1.showSelection(new SelectionDialog(icon, title, text, null, list, null));
                        break;
                    }
                    case 6:
                        ((WalletView) model).dialogs.dismiss();
                        break;
                    case 7:
                        ((WalletView) model).notices.show(new DataSupplier(this, 1), false, 5000L);
                        break;
                    case 8:
                    {
                        // The notice text is built lazily through ViewFactory kind 0 from this
                        // coordinator and the payment notice, and is shown for 5000 ms.
                        PaymentNotice data = (PaymentNotice) object;
                        ((WalletView) model).notices.show(new ViewFactory(0, this, data), true, 5000L);
                        break;
                    }
                    // Any other message type is ignored.
                    default:
                        break;
                }
                return;
            }
            default:
            {
                Message message = (TripHistoryMessage) action;
                // Ordinal 0 updates the progress widget, 1 toggles the empty state against the
                // list, and 2 rebuilds the list sections; other ordinals do nothing.
                int ordinal = ((TripHistoryMessageType) message.type).ordinal();
                Object object = message.payload;
                if (ordinal != 0)
                {
                    if (ordinal != 1)
                    {
                        if (ordinal == 2)
                        {
                            Map map = (Map) object;
                            CommonTexts texts = commonTexts();
                            MoneyFormatter formatter = services.moneyFormatter();
                            ArrayList sections = new ArrayList<>();
                            // Sections follow the map's iteration order, one per entry.
                            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet())
                            {
                                // day number converted to milliseconds
                                long dayStart = (Long) entry.getKey() * 86400000L - Helpers.timeOffsetMillis();
                                // For example key 3 gives 259200000 ms before the offset from
                                // Helpers.timeOffsetMillis is subtracted; that start time heads
                                // the section.
                                DayHeader header = new DayHeader(dayStart);
                                // Each trip in the entry's collection becomes a list item through
                                // TripItemMapper, using the common texts and money formatter.
                                ArrayList items = Helpers.mapToList((Collection) entry.getValue(), new TripItemMapper(0, texts, formatter));
                                sections.add(new Section(header, items));
                            }
                            ((TripHistoryView) model).tripList.setSections(sections);
                        }
                    }
                    else
                    {
                        // Unboxing a null payload throws NullPointerException; when loading is
                        // true the empty state gets it and the trip list is hidden, when false the
                        // list is shown.
                        Boolean loading = (Boolean) object;
                        boolean booleanValue = loading;
                        TripHistoryView historyView = (TripHistoryView) model;
                        historyView.emptyState.state.update(loading);
                        historyView.tripList.setVisible(!booleanValue);
                    }
                }
                else
                {
                    StatefulWidget progress = ((TripHistoryView) model).progress;
                    Boolean loading = (Boolean) object;
                    progress.state.update(loading);
                }
                return;
            }
        }
    }

    /**
     * Shows the credit on the wallet view, formatted by the money formatter, when creditInfo and
     * its amount are present, and hides and empties the label otherwise; either way pendingCredit
     * is cleared afterwards. The handler is cast to the activity type imported above, so on the
     * shown branch any other handler throws ClassCastException.
     */
    public void showCreditInfo(WalletEventHandler eventHandler, Money creditInfo)
    {
        int scale = MoneyMath.scale;
        Long amount;
        Double check;
        if (creditInfo != null && (amount = creditInfo.amount) != null)
        {
            check = amount.longValue() / 100.0;
        }
        else
        {
            check = null;
        }
        ViewModel model = viewModel;
        if (check != null)
        {
            String formatted = this.services.moneyFormatter().format(creditInfo);
            Currency currency;
            if (creditInfo == null)
            {
                currency = null;
            }
            else
            {
                currency = creditInfo.currency;
            }
            if (currency != null)
            {
                currency.toString();
            }
            WalletView view = (WalletView) model;
            Widget creditText = view.creditText;
            ((DriverCreditInfoActivity) eventHandler).getClass();
            creditText.setValue(formatted);
            view.creditText.setVisible(true);
        }
        else
        {
            WalletView view = (WalletView) model;
            view.creditText.setVisible(false);
            view.creditText.setValue(null);
        }
        // Cleared on both branches, so no stale credit stays pending once the label has been shown
        // or hidden.
        pendingCredit = null;
    }
}

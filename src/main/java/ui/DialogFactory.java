package ui;

import app.common.CommonStrings;
import app.context.AppContext;
import app.dialogs.ButtonStyle;
import app.dialogs.DialogButton;
import app.dialogs.actions.DialogAction;
import app.format.MoneyFormatter;
import app.payment.Money;
import app.strings.StringProvider;

import dialogs.DialogModel;
import dialogs.Picker;
import dialogs.Prompt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

/** The dialogs of an order's cancellation. */
public final class DialogFactory {
    public final CommonStrings common;
    public final AppContext formats;
    public final StringProvider strings;
    public final MoneyFormatter money;

    public DialogFactory(CommonStrings common, AppContext formats, StringProvider strings, MoneyFormatter money) {
        this.common = common;
        this.formats = formats;
        this.strings = strings;
        this.money = money;
    }

    /** The order is being cancelled. */
    public DialogModel createDialog() {
        return new DialogModel(strings.getCancellingTitle(), null, (DialogAction) null);
    }

    /** Whether to cancel the order after all: cancel, or keep it. */
    public Prompt createPrompt(Supplier cancel, Supplier keep) {
        return new Prompt(strings.getCancelWarningTitle(), null, Arrays.asList(
                new DialogAction(cancel, new DialogButton(strings.getCancelLabel(), ButtonStyle.PRIMARY)),
                new DialogAction(keep, new DialogButton(strings.getKeepOrderLabel(), ButtonStyle.SECONDARY))));
    }

    /** The reasons to pick from; a reason picked becomes its event, dismiss keeps the order. */
    public Prompt createListPrompt(Function reasonEvent, Supplier dismiss, List reasons) {
        List<DialogAction> actions = new ArrayList<>();
        for (Object reason : reasons) {
            actions.add(new DialogAction(() -> reasonEvent.apply(reason), new DialogButton(((app.order.CancelReason) reason).text, ButtonStyle.SECONDARY)));
        }
        actions.add(new DialogAction(dismiss, new DialogButton(strings.getKeepOrderLabel(), ButtonStyle.SECONDARY)));
        return new Prompt(strings.getCancelReasonTitle(), null, actions);
    }

    /** A reason the driver types: cancel sends it as its event, dismiss keeps the order. */
    public Picker createPicker(Function reasonEvent, Supplier dismiss) {
        List<DialogAction> actions = new ArrayList<>();
        Picker picker = new Picker(strings.getCancelReasonTitle(), reasonEvent, actions);
        actions.add(new DialogAction(picker::entered, new DialogButton(strings.getCancelLabel(), ButtonStyle.PRIMARY)));
        actions.add(new DialogAction(dismiss, new DialogButton(strings.getKeepOrderLabel(), ButtonStyle.SECONDARY)));
        return picker;
    }

    /** Cancelling costs the fee: accept it, or keep the order. */
    public Prompt createAmountPrompt(Supplier accept, Supplier keep, Money fee) {
        return new Prompt(strings.getCancelWarningTitle(), strings.getCancelFeeMessage(money.format(fee)), Arrays.asList(
                new DialogAction(accept, new DialogButton(strings.getCancelLabel(), ButtonStyle.PRIMARY)),
                new DialogAction(keep, new DialogButton(strings.getKeepOrderLabel(), ButtonStyle.SECONDARY))));
    }
}

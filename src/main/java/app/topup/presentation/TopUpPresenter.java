/*
 * Coordinates the top-up screen by building a TopUpModel of bindable properties, turning widget
 * clicks, amount edits and dialog results into TopUpAction events, and applying incoming
 * ViewActionState updates back onto those properties. createModel wires each property to a widget
 * lookup, and userEvents merges the bindings into one Observable. applyState dispatches on the
 * ordinal of the state's ViewAction and reads the payload with a cast that must match that action.
 * Three branches leave a target and value for one shared setValue at the end, while the rest
 * update properties directly and return.
 */
package app.topup.presentation;

import accounts.PaymentAccount;
import accounts.PaymentAccountItem;

import api.messages.PaymentMethodType;
import api.messages.PaymentMethodType2;

import app.card.MoneyMath;
import app.core.EventStreamBuilder;
import app.icons.IconResolver;
import app.map.presenter.FormattedInput;
import app.map.presenter.ResultPresenter;
import app.map.presenter.TextInputProperty;
import app.map.presenter.ValueProperty;
import app.payment.Currency;
import app.payment.Money;
import app.presentation.PresenterAction;
import app.ui.actions.EventMapper;

import appconfig.AppConfig;

import appservices.Services;

import cards.CardIcons;

import common.ModelPropertyExtractor;

import coordinator.BaseCoordinator;

import dialogactions.DialogButtonHandler;

import dialogs.InputDialog;
import dialogs.InputDialogBuilder;

import formatting.NumberFormats;
import formatting.ServiceFacade;

import hosting.ScreenHost;
import hosting.ScreenState;

import io.reactivex.rxjava3.core.Observable;

import loading.ProgressMessage;
import loading.ProgressPresenter;

import payments.PaymentMethods;

import properties.AmountProperty;
import properties.ButtonProperty;
import properties.ClickableProperty;
import properties.IconProperty;
import properties.LabelProperty;
import properties.PropertyModel;

import screens.ScreenModel;

import texts.Strings;

import app.payment.view.FenvibexAccountView;
import view.ViewAction;
import topupflow.ViewActionState;

import useractions.TopUpAction;

import app.presentation.LayoutHelper;

import wrappers.ItemWrapper;

public final class TopUpPresenter extends BaseCoordinator {
    /**
     * The model is used straight after super returns. The toolbar title comes from config, and the
     * continue button starts unclickable.
     */
    public TopUpPresenter(ScreenHost host) {
        super(host, 0);
        ((TopUpModel) model).toolbar.setTitle(services.config().topUpTitle());
        ((TopUpModel) model).continueButton.setClickable(false);
    }

    @Override // coordinator.BaseCoordinator
    public final Observable userEvents() {
        // Each bind below pairs one event source with the TopUpAction it emits, and build joins
        // them into the single stream returned.
        EventStreamBuilder builder = new EventStreamBuilder(this, new EventMapper(7));
        TopUpModel topUpModel = (TopUpModel) model;
        builder.bindClick(topUpModel.toolbar, TopUpAction.EXIT);
        builder.bindClick(topUpModel.paymentAccount, TopUpAction.CHANGE_PAYMENT_ACCOUNT);
        // Amount edits pass through selector 3, which only casts the emitted value to Long, so
        // valueChanges must emit Long values or the cast fails.
        builder.bindValue(topUpModel.amountValue.valueChanges(), TopUpAction.CHANGE_VALUE, new ViewPropertyExtractor(3));
        builder.bindClick(topUpModel.continueButton, TopUpAction.CONTINUE);
        // Merging the dialog results lets the output of dialogs shown through the model, such as
        // the CVV prompt from case 15, reach subscribers in the same stream as the clicks.
        builder.merge(topUpModel.dialog.results);
        return builder.build();
    }

    @Override // coordinator.BaseCoordinator
    public final PropertyModel createModel() {
        // The model is created first and passed to every property as its owner. The amount input,
        // continue button and info text use ViewPropertyExtractor selectors 0, 1 and 2, which read
        // those widgets from TopUpActivity.
        TopUpModel topUpModel = new TopUpModel(this);
        topUpModel.paymentMethod = new LabelProperty(topUpModel, new ModelPropertyExtractor(27));
        topUpModel.paymentIcon = new IconProperty(topUpModel, new ModelPropertyExtractor(28));
        topUpModel.paymentAccount = new ButtonProperty(topUpModel, new ModelPropertyExtractor(29));
        topUpModel.amountValue = new AmountProperty(topUpModel, new ViewPropertyExtractor(0));
        topUpModel.continueButton = new ButtonProperty(topUpModel, new ViewPropertyExtractor(1));
        topUpModel.amountInfo = new LabelProperty(topUpModel, new ViewPropertyExtractor(2));
        return topUpModel;
    }

    @Override // coordinator.BaseCoordinator
    public final void applyState(ScreenState state) {
        // present starts true and is cleared only in case 0 for a null account. text stays null
        // unless a case fills it, which cases 3 and 5 rely on to pass null onward.
        boolean present = true;
        ScreenState actionState = (ViewActionState) state;
        // Branches are keyed on the enum ordinal, so reordering the ViewAction constants silently
        // remaps which payload cast each case performs.
        int ordinal = ((ViewAction) actionState.action).ordinal();
        String text = null;
        IconResolver icons = this.iconResolver;
        Services appServices = this.services;
        PropertyModel propertyModel = this.model;
        Object payload = actionState.payload;
        ValueProperty target;
        Object targetValue;
        String iconKey;
        switch (ordinal) {
            case 0:
                {
                    ItemWrapper account = (PaymentAccountItem) payload;
                    // A null account shows the select-account prompt and hides and clears the
                    // icon. account.value is dereferenced only when present is true, so a null
                    // payload never reaches it.
                    if (account == null) {
                        present = false;
                    }
                    TopUpModel topUpModel = (TopUpModel) propertyModel;
                    topUpModel.paymentAccount.setValue(present ? LayoutHelper.join("* ", ((PaymentAccount) account.value).maskedNumber) : strings().selectPaymentAccount());
                    IconProperty paymentIcon = topUpModel.paymentIcon;
                    paymentIcon.setVisible(present);
                    paymentIcon.setValue(present ? icons.iconResIdFor(CardIcons.iconKey(((PaymentAccount) account.value).cardType)) : null);
                    return;
                }
            case 1:
                {
                    TopUpModel topUpModel = (TopUpModel) propertyModel;
                    // Hides both the account button and its icon, leaving the payment method label
                    // as the only payment detail.
                    topUpModel.paymentAccount.setVisible(false);
                    topUpModel.paymentIcon.setVisible(false);
                    return;
                }
            case 2:
                {
                    PaymentMethodType2 methodType = (PaymentMethodType2) payload;
                    target = ((TopUpModel) propertyModel).paymentMethod;
                    // BY_CARD gets its own string, and every other method type is labelled through
                    // the string looked up by PaymentMethods.nameKey.
                    targetValue = methodType == PaymentMethodType2.BY_CARD ? strings().byCard() : strings().paymentMethod(PaymentMethods.nameKey(methodType));
                    break;
                }
            case 3:
                {
                    Currency currency = (Currency) payload;
                    TopUpModel topUpModel = (TopUpModel) propertyModel;
                    AmountProperty amountValue = topUpModel.amountValue;
                    // The currency is stored on the property before the label and placeholder are
                    // built. A null currency leaves text null, so currencySymbol receives null.
                    amountValue.currency = currency;
                    Strings texts = strings();
                    int precision = MoneyMath.scale;
                    if (currency != null) {
                        text = currency.toString();
                    }
                    amountValue.setCurrencyLabel(texts.currencySymbol(text));
                    FormattedInput amountInput = topUpModel.amountValue;
                    appServices.moneyFormatter();
                    Long zero = 0L;
                    int precisionAgain = MoneyMath.scale;
                    // Placeholder shows a zero amount, scaled from minor units
                    Double amount = zero.longValue() / 100.0;
                    // amount is 0 / 100.0 = 0.0. The currency's fraction-digit count is passed as
                    // both digit arguments, so a currency reporting 2 digits formats 0.0 with 2
                    // given for each.
                    int digits = ServiceFacade.fractionDigits(currency);
                    String formatted = NumberFormats.DEFAULT.format(amount, digits, digits);
                    amountInput.placeholder.set(formatted);
                    return;
                }
            case 4:
                {
                    boolean closeable = (Boolean) payload;
                    target = ((TopUpModel) propertyModel).toolbar;
                    // A true payload picks the CROSS icon and false picks ARROW_LEFT. The resolved
                    // icon falls through to the shared setValue on the toolbar.
                    iconKey = closeable ? "CROSS" : "ARROW_LEFT";
                    targetValue = icons.iconResIdFor(iconKey);
                    break;
                }
            case 5:
                {
                    Money minimum = (Money) payload;
                    TextInputProperty amountValue = ((TopUpModel) propertyModel).amountValue;
                    // Without a minimum, text stays null and the hint is set to null. Otherwise
                    // the formatted minimum is embedded in the hint string.
                    if (minimum != null) {
                        text = strings().minimumAmountHint(appServices.moneyFormatter().format(minimum));
                    }
                    amountValue.setHint(text);
                    return;
                }
            case 6:
                {
                    TextInputProperty amountValue = ((TopUpModel) propertyModel).amountValue;
                    // The payload Money is formatted into the too-small error. Case 8 does the
                    // same with the too-large message.
                    amountValue.setError(strings().amountTooSmall(appServices.moneyFormatter().format((Money) payload)));
                    return;
                }
            case 7:
                ((TopUpModel) propertyModel).timer.schedule(new PresenterAction(this, 23), false, 3000L);
                return;
            case 8:
                {
                    TextInputProperty amountValue = ((TopUpModel) propertyModel).amountValue;
                    amountValue.setError(strings().amountTooLarge(appServices.moneyFormatter().format((Money) payload)));
                    return;
                }
            case 9:
                {
                    Money fee = (Money) payload;
                    TopUpModel topUpModel = (TopUpModel) propertyModel;
                    // A null fee both hides the info label and sets its value to null, so no
                    // earlier fee text is kept for when it is shown again.
                    topUpModel.amountInfo.setVisible(fee != null);
                    Object info = fee != null ? strings().feeInfo(appServices.moneyFormatter().format(fee)) : null;
                    topUpModel.amountInfo.setValue(info);
                    return;
                }
            case 10:
                {
                    ClickableProperty continueButton = ((TopUpModel) propertyModel).continueButton;
                    Boolean enabled = (Boolean) payload;
                    // The payload stays a boxed Boolean and is passed as is to the enabled flag,
                    // so it is not unboxed here.
                    continueButton.enabled.set(enabled);
                    return;
                }
            case 11:
                {
                    TopUpModel topUpModel = (TopUpModel) propertyModel;
                    topUpModel.paymentAccount.setValue((String) payload);
                    // Cases 11 and 13 show the payload string as the account label with a fixed
                    // icon key. Neither changes visibility.
                    topUpModel.paymentIcon.setValue(icons.iconResIdFor("PAYMENT_PIX"));
                    return;
                }
            case 12:
                {
                    FenvibexAccountView account = (FenvibexAccountView) payload;
                    TopUpModel topUpModel = (TopUpModel) propertyModel;
                    topUpModel.paymentAccount.setValue(account.title);
                    target = topUpModel.paymentIcon;
                    // Any method other than BY_MTN gets the second icon key, so any further method
                    // type reaching this case also shows that icon.
                    iconKey = account.method == PaymentMethodType.BY_MTN ? "PAYMENT_MTN" : "PAYMENT_MPESA";
                    targetValue = icons.iconResIdFor(iconKey);
                    break;
                }
            case 13:
                {
                    TopUpModel topUpModel = (TopUpModel) propertyModel;
                    topUpModel.paymentAccount.setValue((String) payload);
                    topUpModel.paymentIcon.setValue(icons.iconResIdFor("PAYMENT_FAWRY"));
                    return;
                }
            case 14:
                {
                    // Unboxing means a null payload throws NullPointerException here. True shows
                    // the progress overlay with a message built from config, and false hides it.
                    boolean loading = (Boolean) payload;
                    ScreenModel screenModel = (TopUpModel) propertyModel;
                    if (loading) {
                        ProgressPresenter progressPresenter = screenModel.progress;
                        AppConfig appConfig = appServices.config();
                        progressPresenter.show(new ProgressMessage(appConfig, 1));
                        return;
                    }
                    screenModel.progress.hide();
                    return;
                }
            case 15:
                {
                    AppConfig appConfig = appServices.config();
                    InputDialogBuilder builder = new InputDialogBuilder(new ViewPropertyExtractor(4), appConfig.cvvTitle());
                    builder.message = appConfig.cvvMessage();
                    builder.hint = appConfig.cvvHint();
                    builder.addButton(new DialogButtonHandler(9), appConfig.confirmText());
                    // maxLength caps entry at 4 characters, and the pattern accepts zero to four
                    // digits, so an empty field is valid while typing. Selector 4 turns the
                    // entered text into a SET_CVV event.
                    builder.maxLength = 4;
                    builder.pattern = "^[0-9]{0,4}$";
                    InputDialog dialog = builder.build();
                    ((TopUpModel) propertyModel).dialog.show(dialog);
                    return;
                }
            case 16:
                {
                    Boolean processing = (Boolean) payload;
                    ((TopUpModel) propertyModel).continueButton.setValue(processing.booleanValue() ? strings().processing() : strings().continueLabel());
                    return;
                }
            default:
                return;
        }
        // Reached only from cases 2, 4 and 12, because every other case, including default,
        // returns. So target and targetValue are always assigned here.
        target.setValue(targetValue);
    }
}

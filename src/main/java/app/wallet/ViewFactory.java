/*
 * Builds screens, presenters, text and a few plain values on demand for a caller that holds a kind
 * number, an untyped target and an untyped payload. get switches on kind, casts target and payload
 * to the types that case expects, and returns a new object on every call; a mismatched type throws
 * ClassCastException at the cast. Most screen cases read screenContext from the target and set the
 * new object's transition. Several also store what they build on the target, so get has side
 * effects beyond its return value. WalletCoordinator uses kind 0 to word a payment notice.
 */
package app.wallet;

import accountmodels.AccountSettingsModel;

import accountscreens.AccountSettingsScreen;
import app.driver.PairMapper;
import accountscreens.PaymentNoticeScreen;
import app.driver.WalletTopupPresenter;

import app.account.AccountSettingsPresenter;

import commands.ImageCommand;
import commands.LinkCommand;

import app.core2.ComponentHolder;

import config.TlsConfig;

import connection.ConnectionState;

import controls.Widget;

import core.ServiceLocator;

import device.DeviceIdProvider;

import domain.AccountData;
import domain.DetailsData;
import domain.DocumentData;
import domain.Receipt;
import domain.WebPayment;

import api.messages.DriverNewYearStats;

import flow.FlowContext;
import flow.FlowResult;

import forgotpassword.ForgotPasswordViewModel;

import formatting.NumberFormatter;
import formatting.ReceiptFormatter;

import graphics.Icon;

import imagery.IconProvider;

import images.ImageData;

import info.InfoPresenter;
import info.InfoViewModel;

import java.util.function.Function;
import java.util.function.Supplier;

import linkedaccounts.LinkedAccountScreen;

import app.accounts.LinkedAccount;

import localization.LocalizedStrings;

import app.presentation.screen.MultiScreenPresenter;

import app.trip.OfferTrip;

import driver.offer.IncomingOfferPresenter;

import payments.PaymentNotice;
import app.payment.TopUpRequest;

import postcommands.PostCommand;

import posts.PostData;

import presenters.PhoneImagePresenter;
import presenters.WebPaymentScreen;
import presenters.WebPresenter;
import presenters.ZoomPresenter;

import presentersupport.PresenterCallbacks;

import resultfunctions.ResultMappers;

import tuple.ResultBundle;

import app.payment.RouteRequest;

import screenbuilders.ScreenBuilder;

import screencatalog.ScreenCatalog;

import app.presenter.ScreenController;

import screens.ActionScreen;
import screens.DetailsScreen;
import screens.DocumentKind;
import screens.DocumentScreen;
import screens.ForgotPasswordScreen;
import screens.ImageScreen;
import screens.InfoScreen;
import screens.Request;
import screens.ScreenProvider;
import screens.TechRequirementsScreen;

import screentexts.ScreenTexts;

import selection.SelectionState;

import app.stats.SlideStatsFragment;

import techrequirements.TechRequirementsPresenter;

import textkeys.TextKeys;

import transitions.Transition;

import viewsupport.ImageContent;
import viewsupport.ViewCallbacks;

import widgets.InputField;

public final class ViewFactory implements Supplier
{
    /**
     * Selects the case in get; kinds 0 to 21 have their own case and every other value builds a
     * ReceiptFormatter.
     */
    public final int kind;
    /**
     * Owner or source object whose type depends on kind; it is cast, never null-checked, inside
     * get.
     */
    public final Object target;
    /**
     * Data handed to the built object, cast to the type the chosen case expects.
     */
    public final Object payload;

    public ViewFactory(int kind, Object target, Object payload)
    {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override public final Object get()
    {
        switch (kind)
        {
            case 0:
            {
                ScreenTexts client = ((WalletCoordinator) target).screenTexts();
                PaymentNotice paymentInfoCreditUpdatedPayload = (PaymentNotice) payload;
                // TextKeys.of turns the notice's kind into a text key, and the amount is passed
                // through unchanged to the wording.
                return client.paymentNotice(paymentInfoCreditUpdatedPayload.amount, TextKeys.of(paymentInfoCreditUpdatedPayload.kind));
            }
            case 1:
                // Yields a Boolean telling whether the selected key equals the payload string; a
                // null selected value throws NullPointerException here, while a null payload
                // simply yields false.
                return ((String) ((SelectionState) target).selectedKey.get()).equals((String) payload);
            case 2:
            {
                TechRequirementsScreen techRequirementViewModelFactory = (TechRequirementsScreen) target;
                // The payload is the flow context and the target is the view model factory handed
                // to the presenter.
                return new TechRequirementsPresenter((FlowContext) payload, techRequirementViewModelFactory);
            }
            case 3:
            {
                ((InfoScreen) target).navigator.activity.getClass();
                // The getClass call above only fails fast with NullPointerException when the
                // screen has no navigator or activity, before any presenter is built.
                FlowContext bmw9 = (FlowContext) payload;
                InfoPresenter bmw10 = new InfoPresenter(bmw9);
                InfoViewModel bmw11 = (InfoViewModel) bmw10.viewModel;
                // The view model comes from the presenter's constructor, and each of its widgets
                // is filled here: back arrow icon, title and message from localized strings, and a
                // click callback for the action button.
                bmw11.backButton.setValue(bmw10.icons.iconResIdFor("ARROW_LEFT"));
                ServiceLocator bmw12 = bmw10.services;
                String bmw13 = bmw12.strings().screenTitle();
                bmw11.title.setValue(bmw13);
                String bmw14 = bmw12.strings().infoMessage();
                bmw11.message.setValue(bmw14);
                ViewCallbacks bmw15 = new ViewCallbacks(20);
                bmw11.actionButton.setOnClick(bmw15);
                return bmw10;
            }
            case 4:
            {
                ((ForgotPasswordScreen) target).navigator.activity.getClass();
                FlowContext authJwt = (FlowContext) payload;
                // The presenter is built with the values 2 and false and its state is read as the
                // forgot-password view model; unlike the info case, the back button is hidden
                // rather than given an icon.
                MultiScreenPresenter forgotPasswordPresenter = new MultiScreenPresenter(authJwt, 2, false);
                ForgotPasswordViewModel fpView = (ForgotPasswordViewModel) forgotPasswordPresenter.state;
                fpView.backButton.setVisible(false);
                ServiceLocator identifierEvent = authJwt.services;
                String writeToParcel = identifierEvent.strings().screenTitle();
                fpView.title.setValue(writeToParcel);
                String s = identifierEvent.strings().forgotPasswordMessage();
                fpView.message.setValue(s);
                // The click callback holds this presenter, so the action button is tied to the
                // same instance returned below.
                PresenterCallbacks debugDescription = new PresenterCallbacks(forgotPasswordPresenter, 4);
                fpView.actionButton.setOnClick(debugDescription);
                return forgotPasswordPresenter;
            }
            case 5:
            {
                Request screen = (AccountSettingsScreen) target;
                // The same fail-fast check on the navigator's activity as the other screen cases,
                // done through the Request view of the screen.
                screen.navigator.activity.getClass();
                FlowContext context = (FlowContext) payload;
                AccountSettingsPresenter accountSettingsPresenter = new AccountSettingsPresenter(context);
                ServiceLocator sb2 = accountSettingsPresenter.services;
                LocalizedStrings strings = sb2.strings();
                AccountSettingsModel model = (AccountSettingsModel) accountSettingsPresenter.viewModel;
                Widget backButton = model.backButton;
                IconProvider icons = accountSettingsPresenter.icons;
                backButton.setValue(icons.iconResIdFor("ARROW_LEFT"));
                model.backButton.setDescription(strings.backDescription());
                model.title.setValue(strings.accountSettingsTitle());
                // Each input field gets a label and an input type code; the name and second name
                // fields both use the name label.
                String g1f = strings.nameLabel();
                InputField nameField = model.nameField;
                nameField.setLabel(g1f);
                nameField.setInputType(4);
                String secondNameLabel = strings.nameLabel();
                InputField secondNameField = model.secondNameField;
                secondNameField.setLabel(secondNameLabel);
                secondNameField.setInputType(4);
                String passwordLabel = strings.passwordLabel();
                InputField passwordField = model.passwordField;
                passwordField.setLabel(passwordLabel);
                passwordField.setInputType(129);
                String r = strings.websiteLabel();
                InputField websiteField = model.websiteField;
                websiteField.setLabel(r);
                websiteField.setHint(strings.websiteHint());
                websiteField.setInputType(16);
                model.footer.setValue(strings.footerText());
                model.caption.setValue(strings.screenTitle());
                Icon avatarIcon = icons.iconResIdFor("AVATAR_PLACEHOLDER");
                model.avatar.image.set(avatarIcon);
                // Set before attach, so the flag is already true when the presenter takes the
                // screen.
                accountSettingsPresenter.canEnableContacts = true;
                String phoneLabel = sb2.profile().phoneLabel();
                InputField phoneField = model.phoneField;
                phoneField.setLabel(phoneLabel);
                phoneField.setInputType(257);
                // Attach comes last, after every widget on the model has its value, so the screen
                // is attached to a fully configured presenter.
                accountSettingsPresenter.attach(screen);
                return accountSettingsPresenter;
            }
            case 6:
            {
                WebPresenter webPresenter = (WebPresenter) target;
                // Fails fast with NullPointerException when no presenter was given.
                webPresenter.getClass();
                TlsConfig client = webPresenter.screenContext;
                WebPayment webPayment = (WebPayment) payload;
                WebPaymentScreen paymentScreen = new WebPaymentScreen(webPresenter, client, webPayment);
                // The presenter keeps the screen it owns, and the same instance is returned to the
                // caller.
                webPresenter.paymentScreen = paymentScreen;
                return paymentScreen;
            }
            case 7:
            {
                ZoomPresenter zoomPresenter = (ZoomPresenter) target;
                TlsConfig bmw = zoomPresenter.host.screenContext;
                ComponentHolder bmw2 = zoomPresenter.components;
                ImageScreen bmw3 = new ImageScreen(bmw, bmw2);
                // The screen is stored on the presenter and given its caption before show runs
                // with the image content; the case returns the presenter's field as it stands
                // after show.
                zoomPresenter.imageScreen = bmw3;
                bmw3.caption = zoomPresenter.settings.caption;
                bmw3.show((ImageContent) payload);
                return zoomPresenter.imageScreen;
            }
            case 8:
            {
                PhoneImagePresenter phoneImagePresenter = (PhoneImagePresenter) target;
                DeviceIdProvider bmw4 = phoneImagePresenter.deviceIdProvider;
                TlsConfig bmw5 = phoneImagePresenter.host.screenContext;
                // Same steps as the zoom case, but the screen's second argument is the presenter's
                // device id provider instead of a component holder.
                ImageScreen bmw6 = new ImageScreen(bmw5, bmw4);
                phoneImagePresenter.imageScreen = bmw6;
                bmw6.caption = phoneImagePresenter.caption;
                bmw6.show((ImageContent) payload);
                return phoneImagePresenter.imageScreen;
            }
            case 9:
            {
                ConnectionState connectionState = (ConnectionState) target;
                TlsConfig connectionState2 = ((ScreenProvider) connectionState.provider).screenContext;
                OfferTrip connectionState3 = (OfferTrip) payload;
                // Besides returning the presenter, this case overwrites connectionState.result
                // with a bundle of the trip and that same presenter.
                IncomingOfferPresenter connectionState4 = new IncomingOfferPresenter(connectionState2, connectionState3);
                connectionState4.transition = Transition.TO_BOTTOM;
                connectionState.result = new ResultBundle(connectionState3, connectionState4);
                return connectionState4;
            }
            case 10:
            {
                ScreenController screenController = (ScreenController) target;
                // The integer payload is formatted with the app's number formatter first, and the
                // resulting string is passed into the common summary text.
                return screenController.commonTexts().summaryFor(screenController.appContext.numberFormatter().format((Integer) payload));
            }
            case 11:
            {
                TlsConfig tlsConfig = ((ScreenBuilder) target).screenContext;
                DetailsData payload2 = (DetailsData) payload;
                // Cases 11 to 20 share a shape: take screenContext from the builder or catalog
                // target, build one screen from the payload, set or pass its transition and return
                // it; some also set a result mapper and an argument.
                Request detailsScreen = new DetailsScreen(tlsConfig, payload2);
                detailsScreen.transition = Transition.LEFT_TO_RIGHT;
                return detailsScreen;
            }
            case 12:
            {
                TlsConfig tlsConfig = ((ScreenBuilder) target).screenContext;
                Request imageScreen = new ActionScreen(tlsConfig, 0);
                // The action screen carries the image under the SHOW_IMAGE command; the three
                // action screen cases pass 0, 1 and 2 to the constructor and each sets its own
                // result mapper.
                imageScreen.resultMapper = new ResultMappers(15);
                imageScreen.putArgument(ImageCommand.SHOW_IMAGE, (ImageData) payload);
                imageScreen.transition = Transition.TO_BOTTOM;
                return imageScreen;
            }
            case 13:
            {
                // The document kind is always LEGAL in this case; only the document data varies.
                DocumentKind documentKind = DocumentKind.LEGAL;
                TlsConfig tlsConfig = ((ScreenBuilder) target).screenContext;
                DocumentData documentData = (DocumentData) payload;
                Request documentScreen = new DocumentScreen(tlsConfig, documentKind, documentData);
                documentScreen.transition = Transition.LEFT_TO_RIGHT;
                return documentScreen;
            }
            case 14:
            {
                TlsConfig tlsConfig5 = ((ScreenCatalog) target).screenContext;
                topup.TopupArgs topUpRequest = (topup.TopupArgs) payload;
                WalletTopupPresenter walletTopupPresenter = new WalletTopupPresenter(tlsConfig5, topUpRequest);
                walletTopupPresenter.transition = Transition.TO_BOTTOM;
                return walletTopupPresenter;
            }
            case 15:
            {
                TlsConfig tlsConfig4 = ((ScreenCatalog) target).screenContext;
                LinkedAccount linkedAccount = (LinkedAccount) payload;
                LinkedAccountScreen linkedAccountScreen = new LinkedAccountScreen(tlsConfig4, linkedAccount);
                linkedAccountScreen.transition = Transition.LEFT_TO_RIGHT;
                return linkedAccountScreen;
            }
            case 16:
            {
                Transition LEFT2 = Transition.LEFT_TO_RIGHT;
                TlsConfig tlsConfig3 = ((ScreenCatalog) target).screenContext;
                AccountData accountData = (AccountData) payload;
                // The transition is passed to the constructor here rather than assigned
                // afterwards, along with the fixed flags true, true, false and false.
                return new AccountSettingsScreen(tlsConfig3, accountData, true, true, false, LEFT2, false);
            }
            case 17:
            {
                TlsConfig tlsConfig2 = ((ScreenCatalog) target).screenContext;
                Request linkScreen = new ActionScreen(tlsConfig2, 1);
                linkScreen.resultMapper = new ResultMappers(17);
                // The payload must be a String, the address the link screen opens under OPEN_URL.
                linkScreen.putArgument(LinkCommand.OPEN_URL, (String) payload);
                linkScreen.transition = Transition.LEFT_TO_RIGHT;
                return linkScreen;
            }
            case 18:
            {
                TlsConfig tlsConfig1 = ((ScreenCatalog) target).screenContext;
                SlideStatsFragment slideStatsFragment = new SlideStatsFragment(tlsConfig1, (DriverNewYearStats) payload);
                slideStatsFragment.transition = Transition.LEFT_TO_RIGHT;
                return slideStatsFragment;
            }
            case 19:
            {
                TlsConfig tlsConfig = ((ScreenCatalog) target).screenContext;
                PaymentNotice paymentNotice = (PaymentNotice) payload;
                PaymentNoticeScreen paymentNoticeScreen = new PaymentNoticeScreen(tlsConfig, paymentNotice);
                paymentNoticeScreen.transition = Transition.TO_BOTTOM;
                return paymentNoticeScreen;
            }
            case 20:
            {
                TlsConfig tlsConfig = ((ScreenCatalog) target).screenContext;
                Request postScreen = new ActionScreen(tlsConfig, 2);
                // Throws NullPointerException when the screen's options carry no text formatter,
                // before any mapper or argument is set.
                postScreen.options().textFormatter.getClass();
                // Unlike the image and link action screens, this one uses a PairMapper for its
                // result.
                postScreen.resultMapper = new PairMapper(26);
                postScreen.putArgument(PostCommand.POST_URL, (PostData) payload);
                postScreen.transition = Transition.TO_BOTTOM;
                return postScreen;
            }
            // Delegates to the target function with the route request and returns its result cast
            // to FlowResult; a result of another type throws ClassCastException.
            case 21: return (FlowResult) ((Function) target).apply((RouteRequest) payload);
            default:
            {
                // Reached for kind 22 and up and for any negative kind; builds a receipt formatter
                // from the payload with the locator's localized strings and number formatter.
                ServiceLocator services = (ServiceLocator) target;
                LocalizedStrings strings = services.strings();
                NumberFormatter formatter = services.numberFormatter();
                Receipt receipt = (Receipt) payload;
                return new ReceiptFormatter(receipt, strings, formatter);
            }
        }
    }
}

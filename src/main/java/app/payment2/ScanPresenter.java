/*
 * Presenter on top of SettingsPresenter that drives either a payment form or a scan screen, chosen
 * by the mode number. createState builds the view state for the mode, and buildStream gathers
 * clicks, toggle items, date-field results, eventSink events and resultSubject into one action
 * stream. dispatch handles each Action it receives: in mode 1, CUSTOM actions update the ScanState
 * fields in handleEvent, and every other action goes to override, which updates icons, hints,
 * buttons and toggle items or shows bundles through the form's eventSink. flashEnabled is shared
 * state, written by one action kind and read when the menu bundle is built.
 */
package app.payment2;

import app.action.ActionEvent;
import app.action.ActionKind;
import app.arrangement.ArrangementDefaults;
import app.auth.AuthenticationFlow;
import app.buttons.ButtonEvent;
import app.card.ListUtils;
import app.component.AppComponent;
import app.core.StreamBuilder;
import app.custom.CustomAction;
import app.custom.CustomKind;
import app.dialog.EventBundle;
import app.dialog.EventBundleBuilder;
import app.factory.StateFactory;
import app.forwarding.EventForwarder;
import app.messages.MessageStatus;
import app.remoteconfig.RemoteFunction;
import app.response.ResponseFilter;
import app.scan.ScanState;
import app.scanmode.ScanEvent;
import app.screen.Action;
import app.screen.ScreenComponent;
import app.settings.NetworkStateProvider;
import app.settings.SettingsPresenter;
import app.state.CaptchaSession;
import app.state.FieldState;
import app.state.PresenterState;
import app.strings.StringProvider;
import app.text.TextStyle;
import app.ui.Dialog;
import app.ui.DialogController;
import app.view.NavigationViewState;
import app.view.ResultViewState;
import app.wallet.EventSupplier;
import app.widget.IconField;
import app.map.presenter.ResultPresenter;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.subjects.PublishSubject;
import java.util.Collection;
import brivono.BrivoNoStrings;

public final class ScanPresenter extends SettingsPresenter {
    /**
     * Starts true and is rewritten by override's ordinal 2 branch; the ordinal 6 branch reads it
     * to decide whether to add its extra items.
     */
    public boolean flashEnabled;
    // 0: payment form state, otherwise scan state
    public final int mode;
    /**
     * Replaced by a new subject on every buildEventStream call, so only the subject from the
     * latest build feeds the latest stream.
     */
    public PublishSubject resultSubject;

    public ScanPresenter(ScreenComponent context, int mode) {
        this.mode = mode;
        super(context);
        this.flashEnabled = true;
        // From here this.state is cast to BaseFormView, so the state created for any mode must be
        // one; the icon starts as ARROW_LEFT with the back label, the same look override's ordinal
        // 0 branch sets for false.
        BrivoNoStrings strings = this.component.strings();
        ((BaseFormView) this.state).iconField.setIcon(Icons.icon("ARROW_LEFT"));
        ((BaseFormView) this.state).iconField.setContentDescription(strings.backLabel());
        ((BaseFormView) this.state).titleField.setText(strings.titleText());
        ((BaseFormView) this.state).pickerField.setText(strings.saveLabel());
        ((BaseFormView) this.state).toggleField.setBinder(new FieldBinder(this));
    }

    @Override
    public Observable buildStream() {
        // Mode 1 hands the base event stream and a second stream of modeField clicks, mapped to
        // ScanEvent.CHANGE_MODE, to Observable.r; every other mode uses the base stream alone.
        switch (this.mode) {
            case 1:
                Observable eventStream = buildEventStream();
                StreamBuilder streamBuilder = new StreamBuilder(this, new ArrangementDefaults(25));
                streamBuilder.mapClicks(((ScanState) this.state).modeField, ScanEvent.CHANGE_MODE);
                return Observable.r(eventStream, streamBuilder.build());
            default:
                return buildEventStream();
        }
    }

    public final Observable buildEventStream() {
        this.resultSubject = PublishSubject.create();
        StreamBuilder streamBuilder = new StreamBuilder(this, new ArrangementDefaults(15));
        BaseFormView baseFormView = (BaseFormView) this.state;
        streamBuilder.mapClicks(baseFormView.iconField, ButtonEvent.EXIT);
        streamBuilder.mapClicks(baseFormView.pickerField, ButtonEvent.SAVE);
        PublishSubject subject = baseFormView.toggleField.itemEvents;
        // Toggle item events pass two filters in order, RemoteFunction(15) then a FieldBinder
        // bound to this presenter, before RemoteFunction(16) maps whatever gets through.
        ObservableFilter filter = new ObservableFilter(subject, new RemoteFunction(15));
        FieldBinder binder = new FieldBinder(this);
        ObservableFilter filter2 = new ObservableFilter(filter, binder);
        RemoteFunction mapper = new RemoteFunction(16);
        streamBuilder.add(new ObservableMap(filter2, mapper));
        PublishSubject w = baseFormView.dateField.events;
        ResponseFilter responseFilter = new ResponseFilter(0);
        // Date-field events are kept only when ResponseFilter(0) accepts them, then mapped by
        // RemoteFunction(17) and again by RemoteFunction(18), in that order.
        ObservableFilter filterwResult = new ObservableFilter(w, responseFilter);
        RemoteFunction iconButtonIdFunc = new RemoteFunction(17);
        ObservableMap directions = new ObservableMap(filterwResult, iconButtonIdFunc);
        RemoteFunction eventTypeFunc = new RemoteFunction(18);
        streamBuilder.add(new ObservableMap(directions, eventTypeFunc));
        // The eventSink events and the values pushed to resultSubject join the stream unchanged,
        // with no filtering or mapping.
        streamBuilder.add(baseFormView.eventSink.events);
        streamBuilder.add(this.resultSubject);
        return streamBuilder.build();
    }

    @Override
    public final PresenterState createState() {
        // Any mode other than 0, not just 1, gets a ScanState; for modes above 1, buildStream and
        // dispatch still take their non-1 paths.
        switch (this.mode) {
            case 0:
                return new PaymentFormView(this);
            default:
                ScanState viewModel = new ScanState(this);
                StateFactory stateFactory = new StateFactory(13);
                // The CaptchaSession is attached before the state is returned, because the
                // message-status branch of handleEvent writes to it without a null check.
                viewModel.captchaSession = new CaptchaSession(viewModel, stateFactory);
                return viewModel;
        }
    }

    @Override
    public void dispatch(Action action) {
        // Both branches end in handleEvent, since handleGeneric only casts and forwards; any
        // Action that is not an ActionEvent throws ClassCastException on the cast.
        switch (this.mode) {
            case 1:
                handleEvent((ActionEvent) action);
                return;
            default:
                handleGeneric(action);
                return;
        }
    }

    public void handleEvent(ActionEvent actionEvent) {
        switch (this.mode) {
            case 1:
                // Only mode 1 handles CUSTOM actions here; other kinds, and every action in other
                // modes, go to override. The nested switches use enum ordinals, so reordering the
                // CustomKind, MessageStatus or ActionKind constants changes which branch runs.
                if (actionEvent.kind == ActionKind.CUSTOM) {
                    Action customAction = (CustomAction) actionEvent.value;
                    PresenterState state = this.state;
                    AppComponent appComponent = this.component;
                    Object value = customAction.value;
                    switch (((CustomKind) customAction.kind).ordinal()) {
                        // The value must be a non-null Boolean here and in the other boolean
                        // branches; true picks the on label, false the off label.
                        case 0: {
                            ((ScanState) state).modeField.setText(((Boolean) value).booleanValue() ? appComponent.strings().modeOnLabel() : appComponent.strings().modeOffLabel());
                            break;
                        }
                        case 1: {
                            FieldState modeField = ((ScanState) state).modeField;
                            Boolean checked = (Boolean) value;
                            modeField.checked.update(checked);
                            break;
                        }
                        case 2: {
                            MessageStatus status = (MessageStatus) value;
                            StringProvider messages = appComponent.messages();
                            String text = null;
                            TextStyle style = null;
                            // A null status leaves text and style null, which hides the captcha
                            // line; an ordinal outside 0 to 3 keeps NORMAL style but null text, so
                            // it is hidden too.
                            if (status != null) {
                                style = TextStyle.NORMAL;
                                switch (status.ordinal()) {
                                    case 0:
                                        text = messages.initialStatusText();
                                        break;
                                    case 1:
                                        text = messages.ongoingStatusText();
                                        break;
                                    case 2:
                                        text = messages.successStatusText();
                                        style = TextStyle.SUCCESS;
                                        break;
                                    // Example: ordinal 3 gives the error text with ERROR style,
                                    // and the session is then made visible because the text is
                                    // non-null.
                                    case 3:
                                        text = messages.errorStatusText();
                                        style = TextStyle.ERROR;
                                        break;
                                    default:
                                        break;
                                }
                            }
                            ScanState scanState = (ScanState) state;
                            // Text is set before visibility and style, and visibility depends only
                            // on whether some text was picked.
                            scanState.captchaSession.setText(text);
                            CaptchaSession session = scanState.captchaSession;
                            session.setVisible(text != null);
                            session.setStyle(style);
                            break;
                        }
                        case 3: {
                            boolean boolValue = (Boolean) value;
                            ResultViewState viewState = (ScanState) state;
                            // true shows a new AuthenticationFlow, built with the strings and 1,
                            // on the ScanState's resultPresenter; false hides it.
                            if (boolValue) {
                                ResultPresenter resultPresenter = viewState.resultPresenter;
                                BrivoNoStrings strings = appComponent.strings();
                                resultPresenter.show(new AuthenticationFlow(strings, 1));
                            } else {
                                viewState.resultPresenter.hide();
                            }
                            break;
                        }
                        case 4: {
                            StringProvider messages = appComponent.messages();
                            EventBundleBuilder bundleBuilder = new EventBundleBuilder(4);
                            bundleBuilder.title = messages.dialogTitle();
                            bundleBuilder.message = messages.dialogMessage();
                            // The bundle has a primary entry with the cancel label and
                            // ActionSupplier(12), plus an alternate entry with ActionSupplier(13),
                            // and is shown through the ScanState's eventSink.
                            bundleBuilder.addPrimary(new ActionSupplier(12), appComponent.strings().cancelLabel());
                            bundleBuilder.addItem(new ActionSupplier(13), appComponent.strings().alternateOptionLabel());
                            EventBundle eventBundle = bundleBuilder.build();
                            ((ScanState) state).eventSink.show(eventBundle);
                            break;
                        }
                        default:
                            break;
                    }
                } else {
                    override(actionEvent);
                }
                return;
            default:
                override(actionEvent);
                return;
        }
    }

    public final void override(ActionEvent actionEvent) {
        // Branches on the ActionKind ordinal; each branch reads actionEvent.value as the type that
        // kind carries, and ordinals above 9 are ignored.
        int ordinal = ((ActionKind) actionEvent.kind).ordinal();
        AppComponent appComponent = this.component;
        PresenterState state = this.state;
        Object eventSink = actionEvent.value;
        switch (ordinal) {
            case 0: {
                boolean bool = (Boolean) eventSink;
                NavigationViewState navigationState = (BaseFormView) state;
                IconField iconField = navigationState.iconField;
                // true shows a CROSS icon with the close label, false the ARROW_LEFT icon with the
                // back label.
                String iconName = bool ? "CROSS" : "ARROW_LEFT";
                iconField.setIcon(Icons.icon(iconName));
                navigationState.iconField.setContentDescription(bool ? appComponent.strings().closeLabel() : appComponent.strings().backLabel());
                return;
            }
            case 1: {
                boolean bool2 = (Boolean) eventSink;
                BrivoNoStrings strings2 = appComponent.strings();
                BaseFormView formView = (BaseFormView) state;
                // The same flag picks the active or inactive hint and shows or hides the save
                // picker field.
                formView.textField.setText(bool2 ? strings2.activeHint() : strings2.inactiveHint());
                FieldState saveButton = formView.pickerField;
                saveButton.setVisible(bool2);
                return;
            }
            case 2: {
                // The new flag applies to menu bundles built later; when toggleField holds a
                // dialog it is refreshed, otherwise nothing else happens.
                this.flashEnabled = (Boolean) eventSink;
                Dialog dialog = (Dialog) ((BaseFormView) state).toggleField.dialog;
                if (dialog == null) {
                    return;
                }
                ((DialogController) dialog).refresh();
                return;
            }
            case 3: {
                FieldState saveButton = ((BaseFormView) state).pickerField;
                Boolean enabled = (Boolean) eventSink;
                saveButton.enabled.update(enabled);
                return;
            }
            case 4: {
                // ListUtils.map turns each element with ItemMapper(0), and the result replaces the
                // toggle field's items.
                Collection collection = (Collection) eventSink;
                ((BaseFormView) state).toggleField.setItems(ListUtils.map(collection, new ItemMapper(0)));
                return;
            }
            case 5: {
                BrivoNoStrings strings4 = appComponent.strings();
                EventBundleBuilder componentWrapper = new EventBundleBuilder(4);
                componentWrapper.addItem(new ActionSupplier(0), strings4.primaryOptionLabel());
                componentWrapper.addItem(new ActionSupplier(1), strings4.secondaryOptionLabel());
                // ActionSupplier(9) is the cancel or dismiss action in every bundle this method
                // builds.
                componentWrapper.addSecondary(new ActionSupplier(9), appComponent.strings().cancelLabel());
                EventBundle eventBundle = componentWrapper.build();
                ((BaseFormView) state).eventSink.show(eventBundle);
                return;
            }
            case 6: {
                // Unboxed before the flashEnabled test, so the value must be a non-null Boolean
                // even when it ends up unused.
                boolean boolValue3 = (Boolean) eventSink;
                BrivoNoStrings strings5 = appComponent.strings();
                EventBundleBuilder bundleBuilder = new EventBundleBuilder(4);
                bundleBuilder.addItem(new EventSupplier(25), strings5.menuOptionLabel());
                bundleBuilder.addSecondary(new ActionSupplier(9), appComponent.strings().cancelLabel());
                // Example: with flashEnabled true and the value true, the bundle gets four items
                // plus cancel; with the value false, three; with flashEnabled false, only the menu
                // item plus cancel, whatever the value.
                if (this.flashEnabled) {
                    bundleBuilder.addItem(new EventSupplier(26), strings5.extraOptionLabel());
                    bundleBuilder.addItem(new EventSupplier(27), strings5.secondaryOptionLabel());
                    if (boolValue3) {
                        bundleBuilder.addItem(new EventSupplier(28), strings5.conditionalOptionLabel());
                    }
                }
                ((BaseFormView) state).eventSink.show(bundleBuilder.build());
                return;
            }
            case 7: {
                NetworkStateProvider initialValues = (NetworkStateProvider) eventSink;
                BrivoNoStrings strings6 = appComponent.strings();
                EventBundleBuilder bundleBuilder2 = new EventBundleBuilder(4);
                bundleBuilder2.title = strings6.accessTitle();
                // Compared by identity: only NetworkStateProvider.CAMERA picks the camera-specific
                // message, and anything else, null included, gets the general one.
                bundleBuilder2.message = initialValues == NetworkStateProvider.CAMERA ? strings6.cameraAccessMessage() : strings6.accessMessage();
                // The primary action's label comes from host() rather than from the component
                // strings.
                bundleBuilder2.addPrimary(new EventSupplier(24), host().settingsLabel());
                bundleBuilder2.addSecondary(new ActionSupplier(9), strings6.cancelLabel());
                EventBundle eventBundle2 = bundleBuilder2.build();
                ((BaseFormView) state).eventSink.show(eventBundle2);
                return;
            }
            case 8:
                // Passes an EventForwarder wrapping the whole event and 9 to
                // navigator().ifPresent.
                navigator().ifPresent(new EventForwarder(actionEvent, 9));
                return;
            case 9: {
                BrivoNoStrings strings7 = appComponent.strings();
                EventBundleBuilder bundleBuilder3 = new EventBundleBuilder(4);
                bundleBuilder3.title = strings7.noticeTitle();
                bundleBuilder3.message = strings7.noticeMessage();
                // The notice bundle pairs primary action EventSupplier(29) with the notice label
                // and a secondary dismiss entry.
                bundleBuilder3.addPrimary(new EventSupplier(29), strings7.noticeActionLabel());
                bundleBuilder3.addSecondary(new ActionSupplier(9), strings7.dismissLabel());
                EventBundle eventBundle3 = bundleBuilder3.build();
                ((BaseFormView) state).eventSink.show(eventBundle3);
                return;
            }
            default:
                return;
        }
    }

    public final void handleGeneric(Action action) {
        // Same cast-and-forward as dispatch's mode-1 branch; handleEvent then routes by mode.
        handleEvent((ActionEvent) action);
    }
}

/*
 * Runs a search screen whose mode is reset to BY_PHONE_NUMBER on each start. View events arrive in
 * handleAction, which switches the mode, tracks the normalized query text or starts a lookup for a
 * picked contact, and sends commands back through dispatch. Query changes flow through
 * queryChanges into a switch-mapped search subscribed in onStart, so a newer query replaces a
 * search still in flight. The mode and the query are shared state that is changed only when the
 * new value differs, which keeps repeated events from dispatching or searching again. bindView
 * fills the screen's static texts and icons.
 */
package app.driver;

import app.card.ListUtils;
import app.check.Checks;
import app.commands.PhoneSearchCommand;
import app.component.AppComponent;
import app.config.TlsConfig;
import app.context.ScreenContext;
import app.device.DeviceIdProvider;
import app.events.PhoneSearchEvent;
import app.events.PhoneSearchEventType;
import app.format.TextFormats;
import app.functions.PresenterFunction;
import app.icons.IconResolver;
import util.ValueProvider;
import app.messages.DeviceInfo;
import app.mvp.Invocation;
import app.navigation.ActionUseCase;
import app.navigation.ResultConsumer;
import app.navigation.SwitchMapper;
import app.payment.FormState;
import app.phonesearch.PhoneSearchBinding;
import app.presenter.ScreenController;
import app.screen.ScreenView;
import app.search.SearchSource;
import app.strings.Strings;
import app.trip.Contact;
import app.trip.SearchMode;
import app.ui.actions.ActionPairMapper;
import app.ui.actions.IndexedAdapter;
import app.ui.click.ViewAction;
import app.usecase.UseCaseFactory;
import app.view.ViewContainer;
import app.view.ViewEvent;
import app.widgets.ViewField;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap;
import io.reactivex.rxjava3.internal.operators.mixed.ObservableSwitchMapSingle;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Objects;
import java.util.Optional;

public final class PhoneSearchPresenter extends BasePresenter {
    /**
     * Carries each new normalized query wrapped in an Optional, since the text may be null. Being
     * a PublishSubject, it gives subscribers only the values emitted after they subscribe.
     */
    public final PublishSubject queryChanges = PublishSubject.create();
    public final FormState phoneNumbers;
    /**
     * This field and searchUseCase are set by injectDependencies, which runs inside the base
     * constructor before this class's field initializers. Giving either field an initializer would
     * overwrite the injected value.
     */
    public DeviceIdProvider searchModel;
    public String query;
    public ActionUseCase searchUseCase;
    public SearchMode searchType;

    public PhoneSearchPresenter(TlsConfig screenData) {
        super(screenData);
        // Read once at construction from the session's device info and kept for the screen's life.
        phoneNumbers = ((DeviceInfo) session().deviceInfo).phoneNumbers;
        // dispatch passes every command and payload through this mapper to build the view's
        // messages.
        this.commandMapper = new ActionPairMapper(29);
    }

    @Override
    public final void onStart() {
        super.onStart();
        SearchMode phoneSearchType = SearchMode.BY_PHONE_NUMBER;
        SearchMode searchMode = this.searchType;
        PublishSubject publishSubject = this.queryChanges;
        // If the screen is in another mode, the mode is reset, the view is told, and the query is
        // cleared to the normalized form of null.
        if (searchMode != phoneSearchType) {
            this.searchType = phoneSearchType;
            dispatch(PhoneSearchCommand.SET_SEARCH_TYPE, phoneSearchType);
            String result = ListUtils.normalize(null);
            if (!Objects.equals(this.query, result)) {
                this.query = result;
                publishSubject.onNext(Optional.ofNullable(result));
            }
        }
        // Focus is requested on every start, whether or not the mode changed.
        dispatch(PhoneSearchCommand.REQUEST_INPUT_FOCUS);
        PresenterFunction searchFunction = new PresenterFunction(this, 22);
        // switchMapSingle drops the search for an older query when a newer one arrives, so only
        // the latest query's result reaches the consumer. The disposable joins subscriptions and
        // ends with the screen.
        Disposable[] disposables = {new ObservableSwitchMapSingle<>(publishSubject, searchFunction, false).subscribe(new SearchResultConsumer(this, 2))};
        subscriptions.addAll(disposables);
    }

    @Override
    public final void injectDependencies(AppComponent c) {
        // Each adapter layer wraps the previous one with its own index: innermost 19, then 20,
        // then the provider with 21.
        this.searchModel = new DeviceIdProvider(new IndexedAdapter(new IndexedAdapter((SearchSource) ((ValueProvider) c.searchSource).get(), 19), 20), 21);
        ActionUseCase useCase = ((UseCaseFactory) c.useCases).actionUseCase();
        // A missing use case fails here, during construction, rather than at the first contact
        // pick.
        Checks.checkNotNull(useCase);
        this.searchUseCase = useCase;
    }

    @Override
    public final void handleAction(ViewEvent event) {
        String str;
        Object requestPhoneFromContacts;
        PhoneSearchEvent searchEvent = (PhoneSearchEvent) event;
        switch (((PhoneSearchEventType) searchEvent.type).ordinal()) {
            case 0:
                close();
                return;
            case 1:
                requestPhoneFromContacts = PhoneSearchCommand.REQUEST_SEARCH_TYPE;
                dispatch((PhoneSearchCommand) requestPhoneFromContacts);
                return;
            case 2:
                SearchMode searchMode = (SearchMode) searchEvent.payload;
                // Choosing the current mode again only re-requests focus; choosing a different
                // mode repeats the reset done in onStart.
                if (this.searchType != searchMode) {
                    this.searchType = searchMode;
                    dispatch(PhoneSearchCommand.SET_SEARCH_TYPE, searchMode);
                    String result = ListUtils.normalize(null);
                    if (!Objects.equals(this.query, result)) {
                        this.query = result;
                        this.queryChanges.onNext(Optional.ofNullable(result));
                    }
                }
                dispatch(PhoneSearchCommand.REQUEST_INPUT_FOCUS);
                return;
            case 3:
                dispatch(PhoneSearchCommand.REQUEST_INPUT_FOCUS);
                return;
            case 4:
                str = (String) searchEvent.payload;
                // Input that normalizes to the current query sends nothing, so no new search
                // starts.
                String result = ListUtils.normalize(str);
                if (!Objects.equals(this.query, result)) {
                    this.query = result;
                    this.queryChanges.onNext(Optional.ofNullable(result));
                    return;
                }
                return;
            case 5:
                requestPhoneFromContacts = PhoneSearchCommand.REQUEST_PHONE_FROM_CONTACTS;
                dispatch((PhoneSearchCommand) requestPhoneFromContacts);
                return;
            case 6:
                Contact phone = (Contact) searchEvent.payload;
                ActionUseCase phoneSearchUseCase = this.searchUseCase;
                SearchMode phoneType = this.searchType;
                // The lookup uses the picked contact together with the mode in effect at the
                // moment of the pick.
                Invocation invocation = new Invocation(phoneSearchUseCase, phone, phoneType, 3);
                ResultConsumer resultConsumer = new ResultConsumer(phoneSearchUseCase, 15);
                Maybe maybe = phoneSearchUseCase.runner.runMaybe(this, invocation, resultConsumer);
                SwitchMapper mapper = new SwitchMapper(10);
                // The mapped result goes to a result consumer of a different kind than the query
                // search uses. The disposable is kept so the lookup ends if the screen closes
                // first.
                Disposable[] disposables = {new MaybeMap<>(maybe, mapper).subscribe(new SearchResultConsumer(this, 1))};
                subscriptions.addAll(disposables);
                return;
            default:
                return;
        }
    }

    @Override
    public final ScreenView bindView(ViewContainer sectionBinder) {
        ScreenController controller = new ScreenController(sectionBinder.context, 7);
        PhoneSearchBinding binding = (PhoneSearchBinding) sectionBinder.binding;
        ViewField backButton = binding.backButton;
        IconResolver icons = sectionBinder.icons;
        backButton.setContent(icons.iconResIdFor("ARROW_LEFT"));
        ViewField subtitle = binding.subtitle;
        TextFormats formats = sectionBinder.formats();
        ScreenContext context = sectionBinder.context;
        subtitle.setContent(formats.format(context.labels().label(1), context.labels().label(2)));
        Strings strings = sectionBinder.strings();
        binding.title.setContent(strings.searchByPhoneTitle());
        binding.userIcon.setContent(icons.iconResIdFor("IC_USER"));
        binding.hintLabel.setContent(strings.searchHint());
        // The hint label starts hidden.
        binding.hintLabel.setVisible(false);
        binding.typeButton.setAction(new ViewAction(25));
        binding.phoneInput.setInputType(257);
        return new ScreenView(controller);
    }
}

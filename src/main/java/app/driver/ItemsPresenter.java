/*
 * start stores the view and loads the list; stop disposes every pending call and drops the view,
 * so results that still arrive reach no view. Loading, selecting, adding and deleting each
 * subscribe into one CompositeDisposable, and results reach the view through updateView as a
 * ListViewAction with its data. A successful add or delete reloads the whole list, while any
 * failure is logged and shown as a load-failure message.
 */
package app.driver;

import android.util.Log;

import api.messages.ResultCode;

import app.mapping3.NetworkRequestMapper;
import app.mapping3.SubscriptionRequestMapper;
import app.mapping3.ValueMapper;
import app.payment.FormState;
import app.presentation.base.ScreenStrings;
import app.views.ButtonListView;

import cards.Card;
import cards.CardEntry;

import data.CardCalls;
import data.NetworkRepository;
import data.SubscriptionRepository;

import holders.RepositoryHolder;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import network.ApiClient;

import org.json.JSONArray;

import view.ListViewAction;

/**
 * The saved cards screen's presenter: lists the usable cards (not expired, not blocked) from the
 * app's server, adds one by its form token, selects one, deletes one and tells why a delete
 * failed.
 */
public class ItemsPresenter {
    public final ApiClient api;
    public final ScreenStrings strings;
    public final RepositoryHolder selection;
    public final RepositoryHolder binding;
    /**
     * Holds the subscriptions of every call, so stop can cancel them together.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public ButtonListView view;
    /**
     * The last list passed to showItems; starts empty.
     */
    public List cards = new ArrayList<>();
    /**
     * Set only when a selection call succeeds; null until then.
     */
    public Object selectedId;

    public ItemsPresenter(ApiClient api, ScreenStrings strings) {
        this.api = api;
        this.strings = strings;
        // Selection talks to the server through a NetworkRepository, adding a card through a
        // SubscriptionRepository, both over the same ApiClient.
        this.selection = new RepositoryHolder(new NetworkRepository(api));
        this.binding = new RepositoryHolder(new SubscriptionRepository(api));
    }

    public void start(ButtonListView view) {
        this.view = view;
        load();
    }

    public void stop() {
        // clear, unlike dispose, leaves the composite usable, so start can be called again after
        // stop.
        disposables.clear();
        // With no view, updateView does nothing, which keeps late results from reaching a stopped
        // screen.
        view = null;
    }

    public void load() {
        // Lists the cards, keeps the usable ones, then hands them on: doOnSubscribe runs
        // TopupStateConsumer kind 0 with null before the request, the list goes to kind 1, and any
        // error goes to failed.
        disposables.add(CardCalls.list(api).flatMap(ItemsPresenter::usable)
                .doOnSubscribe(d -> new TopupStateConsumer(this, 0).accept(null))
                .subscribe(list -> new TopupStateConsumer(this, 1).accept(list), this::failed));
    }

    /** The cards that can pay: not expired (ValueMapper 6) and not blocked (7). */
    static Single<List<Object>> usable(List<Card> cards) {
        // Each Card is wrapped in a CardEntry so the ValueMapper predicates can test it; both
        // filters must pass, then each entry is unwrapped back to its card. An empty input gives
        // an empty list, not an error.
        Observable<Object> entries = Observable.fromIterable(cards).map(card -> (Object) new CardEntry(card));
        return entries.filter(new ValueMapper(6)).filter(new ValueMapper(7)).map(entry -> (Object) ((CardEntry) entry).card).toList();
    }

    public void updateView(ListViewAction action, Object data) {
        // view is null before start and after stop.
        if (view != null) {
            view.render(action, data);
        }
    }

    public void showItems(List items) {
        // Keeps the given list itself, not a copy.
        cards = items;
        updateView(ListViewAction.SHOW_ITEMS, items);
    }

    public void select(Card card) {
        // NetworkRequestMapper kind 0 on the selection repository builds the call from a FormState
        // holding the card id, cast to String, and the result is cast to a Single.
        Single<Object> chosen = (Single<Object>) new NetworkRequestMapper(selection, 0).apply(new FormState((String) card.id));
        disposables.add(chosen.subscribe(detail -> {
            // On failure the previous selection stays as it was.
            selectedId = card.id;
            updateView(ListViewAction.SHOW_SELECTED, card);
        }, this::failed));
    }

    public void add(String token) {
        // The form token goes through SubscriptionRequestMapper kind 0 on the binding repository;
        // on success the list reloads, so a new card shows if it passes the usable filters.
        Single<Object> added = (Single<Object>) new SubscriptionRequestMapper(binding, 0).apply(new FormState(token));
        disposables.add(added.subscribe(detail -> load(), this::failed));
    }

    public void delete(Card card) {
        // JSONObject.quote adds the quotes and escapes the id, so an id of ab gives {"id":"ab"},
        // and quotes or backslashes inside an id still make valid JSON.
        String body = "{\"id\":" + org.json.JSONObject.quote((String) card.id) + "}";
        disposables.add(api.post("wallet/cards/delete", body).map(reply -> {
            // The reply is read as a JSON array of ResultCode names; a malformed reply or an
            // unknown name throws inside map, and the stream goes to the error handler below.
            JSONArray codes = new JSONArray(reply);
            List<ResultCode> results = new ArrayList<>();
            for (int i = 0; i < codes.length(); i++) {
                results.add(ResultCode.valueOf(codes.getString(i)));
            }
            // ValueMapper kind 10 reduces the codes to one ResultCode, which the switch below
            // casts.
            return new ValueMapper(10).apply(results);
        }).subscribe(result -> {
            // Only OK reloads the list; CARD_HAS_ACTIVE_PAYMENTS has its own message and any other
            // code gets the generic delete error.
            switch ((ResultCode) result) {
                case OK:
                    updateView(ListViewAction.SHOW_MESSAGE, strings.cardDeleted());
                    load();
                    return;
                case CARD_HAS_ACTIVE_PAYMENTS:
                    updateView(ListViewAction.SHOW_MESSAGE, strings.cardHasActivePayments());
                    return;
                default:
                    updateView(ListViewAction.SHOW_MESSAGE, strings.cardDeleteError());
            }
        }, error -> {
            // A failed delete shows two messages in turn: first failed's load-failure text, then
            // the delete error.
            failed(error);
            updateView(ListViewAction.SHOW_MESSAGE, strings.cardDeleteError());
        }));
    }

    private void failed(Throwable error) {
        // Logs at warning level, then turns progress off before the message so the screen does not
        // stay in its loading state.
        Log.w("ItemsPresenter", "wallet/cards", error);
        updateView(ListViewAction.SHOW_PROGRESS, Boolean.FALSE);
        updateView(ListViewAction.SHOW_MESSAGE, strings.loadFailed());
    }
}

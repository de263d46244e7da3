/*
 * Holds a search bar's state in observable properties and wires a bound SearchBarView to it.
 * onBind registers a query listener and forwards the view's results into resultEvents, and
 * onUnbind removes both listeners before the base unbind. Typed text and a chosen selection share
 * the display: setText and updateSelection never leave both textState and selectionState non-null.
 * The text field keeps the last typed value so that clearing a selection can bring it back.
 */
package app.map.presenter;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.function.Function;

import mvp.Presenter;

import callbacks.StateResetter;

import app.registration.ListenerAdapter;
import app.ui.actions.SubjectForwarder;

import searchui.SearchBarView;

public abstract class BaseSearchPresenter extends Presenter implements mvp.DismissEventSource, mvp.ResultEventSource {
    /**
     * Last value given to setText, kept apart from textState so that updateSelection(null) can
     * restore it after textState was emptied for a selection.
     */
    public String text;
    public final mvp.Property query;
    public final mvp.Property results;
    public final mvp.Property suggestion;
    public final mvp.Property enabled;
    public final PublishSubject resultEvents;
    public final PublishSubject dismissEvents;
    public final mvp.Property selectionState;
    public final mvp.Property textState;

    public BaseSearchPresenter(deps.Dependencies dependencies, Function function, String initialQuery) {
        super(dependencies, function);
        this.query = property(new callbacks.PropertyCallback(4));
        this.results = property(new callbacks.PropertyCallback(5));
        this.suggestion = property(new callbacks.PropertyCallback(6));
        new mvp.Property(this, false, new callbacks.PropertyCallback(7));
        this.enabled = new mvp.Property(this, false, new StateResetter(this, 6));
        this.resultEvents = PublishSubject.create();
        this.dismissEvents = PublishSubject.create();
        this.query.set(initialQuery);
        this.selectionState = property(new callbacks.PropertyCallback(25));
        this.textState = property(new callbacks.PropertyCallback(26));
    }

    @Override
    public final void onBind(Object o) {
        final SearchBarView view = (SearchBarView) o;
        super.onBind(view);
        view.setQueryListener(new ListenerAdapter(this, 3));
        final PublishSubject resultEvents = this.resultEvents;
        // Results the view reports are pushed into resultEvents, the same subject that
        // resultEvents() hands to subscribers.
        view.setResultListener(new SubjectForwarder(resultEvents, 2));
    }

    @Override
    public final void onUnbind(Object o) {
        final SearchBarView view = (SearchBarView) o;
        // Listeners are removed before the base unbind, so the released view stops calling into
        // this presenter.
        view.setQueryListener(null);
        view.setResultListener(null);
        super.onUnbind(view);
    }

    public final void setText(final String text) {
        // A non-null text replaces any selection; a null text empties textState but leaves the
        // selection as it is.
        if (text != null) {
            this.selectionState.set(null);
        }
        this.text = text;
        this.textState.set(text);
    }

    public final void updateSelection(final String selection) {
        final mvp.Property selectionState = this.selectionState;
        final mvp.Property textState = this.textState;
        // A selection hides the typed text. Clearing it brings back the last typed text; if none
        // was typed, textState keeps whatever value it had.
        if (selection != null) {
            textState.set(null);
            selectionState.set(selection);
        }
        else {
            selectionState.set(null);
            final String text = this.text;
            if (text != null) {
                textState.set(text);
            }
        }
    }


    public final void setSuggestion(final String suggestion) {
        this.suggestion.set(suggestion);
    }


    public final void setResults(final Object results) {
        this.results.set(results);
    }


    /**
     * Does nothing when no view is bound.
     */
    public final void cancelRequest() {
        final SearchBarView view = (SearchBarView) this.view;
        if (view != null) {
            view.cancel();
        }
    }

    @Override
    public final PublishSubject dismissEvents() {
        return this.dismissEvents;
    }

    @Override
    public final PublishSubject resultEvents() {
        return this.resultEvents;
    }
}

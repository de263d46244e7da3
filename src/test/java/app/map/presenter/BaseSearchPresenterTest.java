/*
 * Exercises a search presenter that holds typed text and a chosen selection as two states that
 * replace each other, plus its binding to a search bar view. The first test traces the swap.
 * Choosing a selection clears the text, and clearing the selection restores the last text. Null
 * text leaves a selection in place, while non-null text clears it. The second test drives a fake
 * bar through the listeners the presenter installs and counts when cancelRequest reaches the bar.
 * The third checks the consumer that either clears the selection or publishes a found result.
 */
package app.map.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import io.reactivex.rxjava3.observers.TestObserver;

import java.util.function.Consumer;

import org.junit.Test;

import searchui.SearchBarView;

public class BaseSearchPresenterTest {

    /**
     * Keeps whatever listeners the presenter hands over, so the test can call them as the real bar
     * would. Both are null again after unbinding.
     */
    static final class Bar implements SearchBarView {
        Consumer query, result;
        int cancels;

        @Override public void setQueryListener(Consumer listener) { query = listener; }
        @Override public void setResultListener(Consumer listener) { result = listener; }
        @Override public void cancel() { cancels++; }
    }

    /**
     * An anonymous subclass, with "start" as the initial query value checked first.
     */
    private final BaseSearchPresenter presenter = new BaseSearchPresenter(null, null, "start") { };

    @Test
    public void textAndSelectionTakeTurnsAndClearingTheSelectionBringsTheTextBack() {
        assertEquals("start", presenter.query.value);
        presenter.setText("abc");
        presenter.updateSelection("Airport");
        assertNull(presenter.textState.value);
        assertEquals("Airport", presenter.selectionState.value);

        presenter.updateSelection(null);
        assertNull(presenter.selectionState.value);
        assertEquals("abc", presenter.textState.value);

        presenter.updateSelection("Home");
        // A null text leaves the "Home" selection untouched, whereas "x" at 107 clears it.
        presenter.setText(null);
        assertEquals("Home", presenter.selectionState.value);
        presenter.setText("x");
        assertNull(presenter.selectionState.value);
    }

    @Test
    public void boundBarFeedsTypedTextAndChosenResultsUntilUnbound() {
        Bar bar = new Bar();
        // Called before any bar is bound, this cancel is not counted. The single cancel seen at
        // 122 comes from the call at 119.
        presenter.cancelRequest();
        presenter.onBind(bar);
        TestObserver<Object> results = presenter.resultEvents().test();
        bar.query.accept("typed");
        bar.result.accept("chosen");
        presenter.cancelRequest();
        assertEquals("typed", presenter.textState.value);
        results.assertValue("chosen");
        assertEquals(1, bar.cancels);

        presenter.onUnbind(bar);
        assertNull(bar.query);
        assertNull(bar.result);
        // After unbinding, cancelRequest no longer reaches the bar, so the count stays at 1.
        presenter.cancelRequest();
        assertEquals(1, bar.cancels);
    }

    @Test
    public void consumerClearsTheSelectionOrShowsTheResultOfAPair() throws Throwable {
        mvp.SearchPresenter search = new mvp.SearchPresenter(null, null, null);
        search.updateSelection("Home");
        // Mode 0 ignores its argument and clears the selection. Mode 1 takes a ResultBundle and
        // stores the Optional's content as the result, or null when the Optional is empty.
        new PresenterConsumer(search, 0).accept("ignored");
        assertNull(search.selectionState.value);
        new PresenterConsumer(search, 1).accept(new tuple.ResultBundle("q", java.util.Optional.of("found")));
        assertEquals("found", search.results.value);
        new PresenterConsumer(search, 1).accept(new tuple.ResultBundle("q", java.util.Optional.empty()));
        assertNull(search.results.value);
    }
}

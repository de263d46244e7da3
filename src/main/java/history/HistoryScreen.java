/*
 * View model for the history screen. It holds two state sinks plus the item and header presenters
 * as public fields assigned after construction, and its constructor only passes the context up.
 */
package history;

import screen.ViewModelBase;

import screen.HeaderPresenter;
import screen.ItemPresenter;
import receivers.ScreenContext;
import screen.StateSink;

public final class HistoryScreen extends ViewModelBase {

    public StateSink resultSink;
    public StateSink filterState;
    public ItemPresenter itemPresenter;
    public HeaderPresenter headerPresenter;

    public HistoryScreen(ScreenContext sc) {
        super(sc);
    }
}

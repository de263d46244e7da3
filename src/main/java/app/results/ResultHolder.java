package app.results;

import java.util.List;

/** Items of a result to dispatch. */
public final class ResultHolder {
    public final List items;

    public ResultHolder(List items) {
        this.items = items;
    }
}

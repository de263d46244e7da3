package app.lists;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;

/** Kind 2: the only account of the list; none when there are several or none. */
public final class ListFunction implements Function {
    public final int kind;
    public final List list;

    public ListFunction(int kind, List list) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public Object apply(Object ignored) {
        return list != null && list.size() == 1 ? Maybe.just(list.get(0)) : Maybe.empty();
    }
}

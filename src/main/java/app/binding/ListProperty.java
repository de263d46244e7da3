package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.list.ListController;
import app.properties.Property;
import app.scroll.ScrollTarget;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Collections;
import java.util.List;
import java.util.function.Function;

/**
 * A list on the screen. Bound to a RecyclerView, its ListController shows the items and reports taps
 * on itemClicks and selections. A scroll asked for before the list is bound waits in pendingScroll.
 */
public class ListProperty extends Property {
    public final PublishSubject<Object> itemClicks = PublishSubject.create();
    public final PublishSubject<Object> selections = itemClicks;
    public ScrollTarget pendingScroll;
    public Object controller;

    public ListProperty(ViewModel owner, Function factory) {
        super(owner, factory);
    }

    public void setItems(List items) {
        setValue(items);
    }

    public List items() {
        Object items = getValue();
        return items == null ? Collections.emptyList() : (List) items;
    }

    @Override
    protected void render(View view) {
        if (!(view instanceof RecyclerView)) {
            return;
        }
        ListController list = new ListController((RecyclerView) view, this);
        controller = list;
        value.bind(items -> list.show());
        if (pendingScroll != null) {
            list.scrollTo(pendingScroll);
            pendingScroll = null;
        }
    }
}

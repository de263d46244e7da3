package widgets;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import controls.Widget;

/**
 * A list of items: a bound ViewGroup shows one text row per item; a tap on a row goes out on
 * selections with its item.
 */
public class ItemList extends Widget {
    public final PublishSubject<Object> selections = PublishSubject.create();
    public List items = new ArrayList<>();
    /** The text a row shows for its item. */
    public Function<Object, Object> labels = item -> item;

    public ItemList(ViewModel owner, Function finder) {
        super(owner, finder);
    }

    public void setItems(List items) {
        this.items = items == null ? new ArrayList<>() : items;
        render();
    }

    @Override
    protected void show(View view) {
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        group.removeAllViews();
        for (Object item : items) {
            TextView row = new TextView(group.getContext());
            row.setText(String.valueOf(labels.apply(item)));
            row.setOnClickListener(v -> selections.onNext(item));
            group.addView(row);
        }
    }
}

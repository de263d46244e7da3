package app.widgets;

import android.view.View;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

/**
 * A list of items (its value). A click on an item goes to the item click listener.
 */
public class ItemList extends Widget {
    private Consumer<Object> onItemClick;

    public ItemList(ScreenModel owner, Function<Object, Object> builder) {
        super(owner, builder);
    }

    public void setOnItemClick(Consumer<Object> listener) {
        this.onItemClick = listener;
    }

    /** Called by the list view when the user taps an item. */
    public void performItemClick(Object item) throws Throwable {
        if (onItemClick != null) {
            onItemClick.accept(item);
        }
    }

    @Override
    protected void render(View view) {
        value.bind(items -> view.setTag(items));
    }
}

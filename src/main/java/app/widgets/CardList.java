package app.widgets;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.List;

/**
 * The saved-cards list: clicks carry the tapped item, deleteRequests the position swiped away,
 * swipeDemoShown fires when the swipe demo has run. swipeEnabled turns swipe-to-delete on.
 */
public final class CardList extends ItemList {
    public final PublishSubject<Object> swipeDemoShown = PublishSubject.create();
    public final PublishSubject<Object> deleteRequests = PublishSubject.create();
    public final Property swipeEnabled = new Property();
    public Object swipeDemo;

    public CardList(ScreenModel owner, Function<Object, Object> builder) {
        super(owner, builder);
    }

    public void submitList(List list) {
        setValue(list);
    }
}

package app.ui;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * A screen's views as built in its container: the typed views (binding), the texts, and the
 * events the views send to the presenter.
 */
public class ViewBinder {
    public Object binding;
    public final ViewResources resources;
    public final PublishSubject events = PublishSubject.create();

    public ViewBinder(ViewResources resources) {
        this.resources = resources;
    }

    /** Shows an event the presenter rendered; views that show none ignore it. */
    public void render(Object event) {
    }
}

package app.swipe;

import android.graphics.drawable.Drawable;

import logging.LogFactory;

/**
 * The swipe demo of a list: the list view, the icon revealed under the swiped row, and the demo
 * animation running now (null when none).
 */
public final class ListSwipeDemo implements SwipeDemo {
    public final LogFactory logger = LogFactory.forClass(ListSwipeDemo.class);
    public final Object recyclerView;
    public final Drawable icon;
    public DemoTask animationTask;

    public ListSwipeDemo(Object recyclerView, Drawable icon) {
        this.recyclerView = recyclerView;
        this.icon = icon;
    }
}

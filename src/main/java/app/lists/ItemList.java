package app.lists;

/** A list of a screen's binding: its item tap and item action listeners, and who watches them. */
public final class ItemList {
    public Object itemListener;
    public Object actionListener;
    /** A ChangeObserver told when a listener is replaced (the list view). */
    public Object observer;
}

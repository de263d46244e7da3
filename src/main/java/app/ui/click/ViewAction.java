package app.ui.click;

/**
 * What a view's click does, by id (25: choose the search type).
 */
public final class ViewAction {
    public final int id;

    public ViewAction(int id) {
        this.id = id;
    }
}

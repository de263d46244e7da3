package app.presenter;

/** A presenter and the screen it drives. */
public class ScreenPresenter {
    public Object screen;
}

package screen;

import list.BindableView;
import list.RowBinder;

/** Shows a list's item rows through their binder. */
public class ItemPresenter {
    public final RowBinder binder;

    public ItemPresenter(RowBinder binder) {
        this.binder = binder;
    }

    public void present(Object row, BindableView view) {
        binder.bind(row, view);
    }
}

/*
 * Holds the accounts screen's widgets for its presenter: the close and logout buttons are built
 * with the screen, each with a TagLookup of its own key, while the title label and account list
 * start null until set.
 */
package app.logout;

import app.presentation.base.BasePresenter;
import app.widgets.ActionButton;
import app.widgets.IconButton;
import app.widgets.ItemList;
import app.widgets.Label;
import app.widgets.ScreenModel;
import app.widgets.TagLookup;

/**
 * State of the accounts screen. titleLabel and accountList are set by the presenter.
 */
public final class ListStateHolder extends ScreenModel {
    public final IconButton closeButton = new IconButton(this, new TagLookup("accounts_close"));
    public final ActionButton logoutButton = new ActionButton(this, new TagLookup("accounts_logout"));
    public Label titleLabel;
    public ItemList accountList;

    public ListStateHolder(BasePresenter presenter) {
        super(presenter);
    }
}

package app.support;

import app.presentation.base.BasePresenter;
import app.widgets.DialogHost;
import app.widgets.IconButton;
import app.widgets.ItemList;
import app.widgets.Label;
import app.widgets.ScreenModel;
import app.widgets.TagLookup;

/**
 * State of the support screen. The labels and lists are set by the presenter.
 */
public final class ScreenStateHolder extends ScreenModel {
    public final IconButton backButton = new IconButton(this, new TagLookup("support_back"));
    public final DialogHost dialog = new DialogHost();
    public Label errorLabel;
    public Label hintLabel;
    public ItemList itemList;
    public ItemList socialList;

    public ScreenStateHolder(BasePresenter presenter) {
        super(presenter);
    }
}

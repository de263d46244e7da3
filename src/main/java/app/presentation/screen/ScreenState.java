/*
 * Holds the widgets of the saved-cards screen on a ScreenModel built for the given presenter. The
 * buttons, dialog host, toast and progress widget exist from construction and never change, while
 * the two labels and the card list start null until assigned.
 */
package app.presentation.screen;

import app.presentation.base.BasePresenter;
import app.widgets.ActionButton;
import app.widgets.CardList;
import app.widgets.DialogHost;
import app.widgets.IconButton;
import app.widgets.Label;
import app.widgets.ProgressWidget;
import app.widgets.ScreenModel;
import app.widgets.TagLookup;
import app.widgets.ToastWidget;

/**
 * State of the saved-cards screen. headerLabel, cardList and emptyLabel are set by the presenter.
 */
public final class ScreenState extends ScreenModel {
    /**
     * Each button gets this model and a TagLookup with its own tag string, "cards_back" or
     * "cards_add".
     */
    public final IconButton backButton = new IconButton(this, new TagLookup("cards_back"));
    public final ActionButton addCardButton = new ActionButton(this, new TagLookup("cards_add"));
    public final DialogHost dialog = new DialogHost();
    public final ToastWidget toast = new ToastWidget();
    public final ProgressWidget progress = new ProgressWidget();
    /**
     * These stay null until the presenter assigns them, so code that reads them earlier sees null.
     */
    public Label headerLabel;
    public CardList cardList;
    public Label emptyLabel;

    public ScreenState(BasePresenter presenter) {
        super(presenter);
    }
}

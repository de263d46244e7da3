/*
 * Holds the widgets of the wallet screen: its own back button, dialog host and notices, plus the
 * label, credit text, buttons and item list that WalletCoordinator assigns when it builds the
 * model.
 */
package app.wallet;

import presentation.ViewModelBase;

import functions.Mappers;

import widgets.Button;
import widgets.DialogHost;
import widgets.ItemList;
import widgets.Label;
import widgets.Notices;
import widgets.ToggleLabel;
import widgets.ViewModelOwner;

public final class WalletView extends ViewModelBase {
    public Label contentView;

    /**
     * Shown only when a credit amount is present; hidden and set to null otherwise.
     */
    public ToggleLabel creditText;
    public Button topUpButton;
    public Button transferButton;

    public ItemList itemList;

    // The back button, dialogs and notices are the view's own; createModel builds the rest.
    public final Button backButton = new Button(this, new Mappers(3));
    public final DialogHost dialogs = new DialogHost();
    public final Notices notices = new Notices();

    public WalletView(ViewModelOwner mc) {
        super(mc);
    }
}

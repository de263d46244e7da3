package app.wallet;

import presentation.ViewModelBase;

import widgets.Button;
import widgets.ItemList;
import widgets.Label;
import widgets.ToggleLabel;
import widgets.ViewModelOwner;

/**
 * Wallet screen model. The widget fields stay null until WalletCoordinator.createModel assigns
 * them, not this constructor.
 */
public final class WalletView extends ViewModelBase {
    public Label contentView;

    public ToggleLabel creditText;
    public Button topUpButton;
    public Button transferButton;

    public ItemList itemList;

    public WalletView(ViewModelOwner mc) {
        super(mc);
    }
}

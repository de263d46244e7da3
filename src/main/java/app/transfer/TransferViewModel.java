/*
 * Holds the money transfer screen's bindable fields: title, subtitle, the recipient's name and
 * phone, the amount entry, notes, an info text and the send button.
 */
package app.transfer;

import app.binding.AmountProperty;
import app.binding.ButtonProperty;
import app.binding.InputProperty;
import app.binding.TextProperty;
import app.binding.ViewTag;
import app.coordinator.BaseCoordinator;
import app.screens.ProgressViewModel;

/** Money transfer (type 9). */
public class TransferViewModel extends ProgressViewModel {
    public TextProperty title;
    public TextProperty subtitle;
    public TextProperty recipientName;
    public TextProperty recipientPhone;
    public AmountProperty amount;
    public InputProperty notes;
    public TextProperty info;
    public ButtonProperty sendButton;

    public TransferViewModel(BaseCoordinator owner) {
        super(owner);
    }
}

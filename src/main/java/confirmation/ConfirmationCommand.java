package confirmation;

import cards.Card;

/** A command that confirms one saved card. */
public final class ConfirmationCommand {
    public final Card card;

    public ConfirmationCommand(Card card) {
        this.card = card;
    }
}

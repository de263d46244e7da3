package selection;

import cards.Card;

/** A command that selects one saved card. */
public final class SelectionCommand {
    public final Card card;

    public SelectionCommand(Card card) {
        this.card = card;
    }
}

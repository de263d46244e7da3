package removal;

import cards.Card;

/** A command that removes one saved card. */
public final class RemovalCommand {
    public final Card card;

    public RemovalCommand(Card card) {
        this.card = card;
    }
}

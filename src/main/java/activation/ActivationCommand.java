package activation;

import cards.Card;

/** A command that activates one saved card. */
public final class ActivationCommand {
    public final Card card;

    public ActivationCommand(Card card) {
        this.card = card;
    }
}

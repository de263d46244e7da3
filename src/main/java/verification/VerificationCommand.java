package verification;

import cards.Card;

/** A command that verifies one saved card. */
public final class VerificationCommand {
    public final Card card;

    public VerificationCommand(Card card) {
        this.card = card;
    }
}

package binding;

import cards.Card;

/** A command that binds one saved card. */
public final class BindingCommand {
    public final Card card;

    public BindingCommand(Card card) {
        this.card = card;
    }
}

package app.cards.actions;

import app.mvp.ActionPair;

/**
 * An action of type SlideStatKind for the screen, with its payload.
 */
public final class CardsAction extends ActionPair {
    public CardsAction(SlideStatKind type, Object payload) {
        super(type, payload);
    }
}

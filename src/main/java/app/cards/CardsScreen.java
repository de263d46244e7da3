package app.cards;

import app.cards.ui.CardScreenState;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The cards screen: its states (shown or not) and the card groups it lists. */
public class CardsScreen {
    public final CardsModule cardsModule;
    public final Map<CardScreenState, Boolean> states = new HashMap<>();
    public List shownCards;

    public CardsScreen(CardsModule cardsModule) {
        this.cardsModule = cardsModule;
    }

    public void setState(CardScreenState state, Boolean shown) {
        states.put(state, shown);
    }

    public void showCards(List groups) {
        this.shownCards = groups;
    }
}

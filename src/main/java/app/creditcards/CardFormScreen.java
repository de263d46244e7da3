package app.creditcards;

/** The add-card screen as its widget getters see it. */
public interface CardFormScreen {
}

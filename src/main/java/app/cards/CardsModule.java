package app.cards;

/** The cards screen's module: the store it reads. */
public final class CardsModule {
    public final Object store;

    public CardsModule(Object store) {
        this.store = store;
    }
}

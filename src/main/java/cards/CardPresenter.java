package cards;

/** The card screen's result, read when it closes. */
public class CardPresenter {
    public Object result;
}

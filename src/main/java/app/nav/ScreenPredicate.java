package app.nav;

import app.coordinator.BaseCoordinator;
import app.util.Amounts;

/** Kind 25: the top-up amount text is empty or an amount (other text makes no event). */
public final class ScreenPredicate implements java.util.function.Predicate<Object> {
    public final BaseCoordinator owner;
    public final int kind;

    public ScreenPredicate(BaseCoordinator owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        String text = value == null ? "" : value.toString().trim();
        return text.isEmpty() || Amounts.parse(text) != null;
    }
}

package selection;

import java.util.Comparator;
import java.util.function.Function;

import offer.PlanOption;

/**
 * Kind 11 passes a plan option on as it is; kind 22 orders options by the amount of their plan,
 * smallest first.
 */
public final class Selectors implements Function, Comparator {
    public final int kind;

    public Selectors(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object option) {
        return option;
    }

    @Override
    public final int compare(Object first, Object second) {
        return Long.compare(((PlanOption) first).currentPlan.amount, ((PlanOption) second).currentPlan.amount);
    }
}

package entity;

import java.util.function.Predicate;

import offer.PlanOption;

/** Kind 22 keeps plan options that have a plan. */
public final class Filters implements Predicate {
    public final int kind;

    public Filters(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object option) {
        return ((PlanOption) option).currentPlan != null;
    }
}

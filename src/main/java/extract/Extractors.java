package extract;

import java.util.function.Function;

import offer.PlanOption;

/** Kind 26 takes the plan out of a plan option. */
public final class Extractors implements Function {
    public final int kind;

    public Extractors(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object option) {
        return ((PlanOption) option).currentPlan;
    }
}

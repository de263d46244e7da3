package app.navigation;

import io.reactivex.rxjava3.functions.Function;

import java.util.Optional;

/**
 * What a payment account screen closed with. Kind 3 gives it as an Optional (empty for none);
 * kinds 4 and 8 as whether the account was set up; the card screen's kinds 1 and 2 pass it on.
 */
public final class NavigationResultFunction implements Function {
    public final int kind;

    public NavigationResultFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object result) {
        switch (kind) {
            case 3:
                return Optional.ofNullable(result);
            case 4:
            case 8:
                return result instanceof Boolean ? result : Boolean.valueOf(result != null);
            default:
                return result;
        }
    }
}

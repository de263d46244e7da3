package rotation;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands out the given strategies in turn, starting again after the last.
 */
public final class StrategyProvider {
    private final List<Object> strategies;
    private int index;

    public StrategyProvider(List<?> strategies) {
        this.strategies = new ArrayList<>(strategies);
    }

    public synchronized Object next() {
        Object strategy = strategies.get(index);
        index = (index + 1) % strategies.size();
        return strategy;
    }
}

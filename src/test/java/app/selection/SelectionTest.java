package app.selection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import model.Candidate;
import org.junit.Test;

public class SelectionTest {
    private static LinkedHashSet<Candidate> set(String... keys) {
        LinkedHashSet<Candidate> set = new LinkedHashSet<>();
        for (String key : keys) set.add(new Candidate(key));
        return set;
    }

    private static List<Candidate> list(String... keys) {
        return Arrays.asList(set(keys).toArray(new Candidate[0]));
    }

    @Test
    public void strategiesTakeTurnsSequentialThenFarthestThenRandom() {
        // Pick 1 takes the oldest (10); pick 2 the key farthest from 20 and 10 (30 scores 10,
        // 12 scores 2); pick 3 the only one left.
        List<Candidate> picked = new StrategyPickSelector().select(3, set("10", "12", "30"), set("20"));
        assertEquals(list("10", "30", "12"), picked);
    }

    @Test
    public void selectorsStopAtTheLimitAndAtNothing() {
        assertEquals(list("a", "b"), new FirstNSelector().select(2, set("a", "b", "c"), set("a")));
        assertTrue(new FirstNSelector().select(0, set("a"), set()).isEmpty());
        assertTrue(new StrategyPickSelector().select(5, set(), set()).isEmpty());
    }

    @Test
    public void farthestFallsBackToAPickWithoutNumbersToCompare() {
        StrategyPickSelector selector = new StrategyPickSelector();
        selector.strategy.next(); // the next turn is MAX_DIFFERENCE
        assertEquals(list("x"), selector.select(1, set("x"), set("1")));
        // Numeric keys but none among the selected: also a plain pick.
        StrategyPickSelector other = new StrategyPickSelector();
        other.strategy.next();
        assertEquals(list("7"), other.select(1, set("7"), set("y")));
    }

    @Test
    public void stateMovesCandidatesUpToTheLimit() {
        SelectionState state = new SelectionState();
        assertTrue(state.update(set("a", "b", "c")));
        assertFalse(state.update(set("a", "b", "c")));
        assertEquals(set("a", "b", "c"), state.getPending());

        // a and b are chosen, then given back: they wait in ready.
        state.markSelected(new Candidate("a"));
        state.markSelected(new Candidate("b"));
        assertTrue(state.unselect(new Candidate("a")));
        assertTrue(state.unselect(new Candidate("b")));
        assertEquals(set("a", "b"), state.getReady());

        // limit 2 with one pending (c) moves one from ready.
        assertTrue(state.setLimit(2));
        assertFalse(state.setLimit(2));
        state.fillPending();
        assertEquals(set("a"), state.getSelected());
        assertEquals(set("b"), state.getReady());
    }

    @Test
    public void droppedCandidatesLeaveEverySetButSelected() {
        SelectionState state = new SelectionState();
        state.update(set("a", "b"));
        state.markSelected(new Candidate("a"));
        state.update(set("b"));
        assertEquals(set("a"), state.getSelected());
        // Given back after it was dropped, a does not return to ready.
        assertTrue(state.unselect(new Candidate("a")));
        assertTrue(state.getReady().isEmpty());
        assertFalse(state.unselect(new Candidate("z")));
    }
}

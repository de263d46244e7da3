package selectors;

import model.Candidate;

import java.util.LinkedHashSet;
import java.util.List;

/**
 * Picks up to maxCount candidates from available, given those already selected.
 */
public abstract class SelectorBase {
    public abstract List<Candidate> select(int maxCount, LinkedHashSet<Candidate> available, LinkedHashSet<Candidate> selected);
}

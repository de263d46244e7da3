/*
 * Returns the first maxCount candidates in the available set's iteration order and ignores the
 * selected set; for example, maxCount 3 with 5 available gives the first 3, while maxCount 0 or an
 * empty set gives an empty list.
 */
package app.selection;

import selectors.SelectorBase;

import model.Candidate;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.stream.Collectors;

public final class FirstNSelector extends SelectorBase {
    @Override
    public List<Candidate> select(int maxCount, LinkedHashSet<Candidate> available, LinkedHashSet<Candidate> selected) {
        int count = Math.min(maxCount, available.size());
        if (count <= 0) return Collections.emptyList();

        return available.stream()
                .limit(count)
                .collect(Collectors.toList());
    }
}

/*
 * Chooses up to maxCount candidates and asks a StrategyProvider for a pick strategy before each
 * choice: first in order, random, or the candidate whose numeric key is farthest from those
 * already selected. It works on copies of the available and selected sets, so the caller's sets
 * are not modified. Each pick leaves the available copy and joins the selected copy, so picks
 * never repeat and later max-difference picks take earlier ones into account.
 */
package app.selection;

import selectors.SelectorBase;

import rotation.StrategyProvider;

import model.Candidate;

import app.card.KeyValuePair;
import app.card.ListUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import parsing.NumberParser;

public final class StrategyPickSelector extends SelectorBase {
    public final StrategyProvider strategy;

    public StrategyPickSelector() {
        this.strategy = new StrategyProvider(Arrays.asList(
                PickStrategy.SEQUENTIAL,
                PickStrategy.MAX_DIFFERENCE,
                PickStrategy.RANDOM
        ));
    }

    @Override
    public List<Candidate> select(int maxCount, LinkedHashSet<Candidate> available, LinkedHashSet<Candidate> selected) {
        // count never exceeds the available size and each pass removes one candidate, so the
        // working set is non-empty on every pass; this keeps iterator().next() and nextInt(size)
        // valid.
        int count = Math.min(maxCount, available.size());
        if (count <= 0) return Collections.emptyList();

        List<Candidate> candidates = new ArrayList<>(count);
        LinkedHashSet<Candidate> sharedAvailable = new LinkedHashSet<>(available);
        Set<Candidate> sharedSelected = new LinkedHashSet<>(selected);

        for (int i = 0; i < count; i++) {
            Candidate candidate;
            // The result of next() is cast, so the provider must yield only PickStrategy values.
            switch ((PickStrategy) strategy.next()) {
                case MAX_DIFFERENCE: {
                    // Picks the candidate whose numeric key lies farthest from every selected numeric key.
                    Set<KeyValuePair> numericKeys = new HashSet<>();
                    // Keys that NumberParser.parseInt turns into null are left out.
                    for (Candidate candidateItem : sharedAvailable) {
                        Integer numericKey = NumberParser.parseInt(candidateItem.key);
                        if (numericKey != null) {
                            numericKeys.add(new KeyValuePair(candidateItem, numericKey));
                        }
                    }
                    // When no available key is numeric, or below when no selected key is numeric,
                    // the pick falls back to a random one.
                    if (!ListUtils.isNotEmpty(numericKeys)) {
                        // The do-while returns the element at position skip: skip 0 stops after
                        // one next(), and skip 2 stops after three.
                        int skip = new Random().nextInt(sharedAvailable.size());
                        Iterator<Candidate> iterator = sharedAvailable.iterator();
                        do {
                            candidate = iterator.next();
                        } while (skip-- > 0);
                        break;
                    }

                    List<Integer> selectedNumericKeys = new ArrayList<>();
                    for (Candidate selectedCandidate : sharedSelected) {
                        Integer selectedNumericKey = NumberParser.parseInt(selectedCandidate.key);
                        if (selectedNumericKey != null) {
                            selectedNumericKeys.add(selectedNumericKey);
                        }
                    }
                    if (!ListUtils.isNotEmpty(selectedNumericKeys)) {
                        int skip = new Random().nextInt(sharedAvailable.size());
                        Iterator<Candidate> iterator = sharedAvailable.iterator();
                        do {
                            candidate = iterator.next();
                        } while (skip-- > 0);
                        break;
                    }

                    Candidate maxDifferenceCandidate = null;
                    long maxDifference = 0;
                    // Each numeric candidate scores its smallest distance to any selected numeric
                    // key, and the highest score wins. For example, with selected 10 and 20,
                    // available 12 and 30 score 2 and 10, so 30 is picked. Scores start at 0 and
                    // ties use >=, so a candidate is always found, and a tie goes to whichever
                    // pair the HashSet yields last.
                    for (KeyValuePair pair : numericKeys) {
                        int value = (Integer) pair.value;
                        long min = Integer.MAX_VALUE;
                        for (Integer key : selectedNumericKeys) {
                            // Computing in long keeps extreme int values from overflowing, for
                            // example Integer.MAX_VALUE minus Integer.MIN_VALUE.
                            long difference = Math.abs((long) value - key);
                            if (difference < min) {
                                min = difference;
                            }
                        }
                        if (min >= maxDifference) {
                            maxDifference = min;
                            maxDifferenceCandidate = (Candidate) pair.key;
                        }
                    }
                    candidate = maxDifferenceCandidate;
                    break;
                }
                case RANDOM: {
                    int skip = new Random().nextInt(sharedAvailable.size());
                    Iterator<Candidate> iterator = sharedAvailable.iterator();
                    do {
                        candidate = iterator.next();
                    } while (skip-- > 0);
                    break;
                }
                case SEQUENTIAL:
                default:
                    // Takes the first remaining candidate in the available set's insertion order.
                    candidate = sharedAvailable.iterator().next();
                    break;
            }
            sharedAvailable.remove(candidate);
            candidates.add(candidate);
            sharedSelected.add(candidate);
        }

        return candidates;
    }
}

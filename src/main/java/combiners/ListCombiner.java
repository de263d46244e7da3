package combiners;

import java.util.ArrayList;
import java.util.List;

import model.ListTriple;

/** Combines three lists into a triple, or merges four into one list. */
public interface ListCombiner {
    ListTriple combine(List first, List second, List third);

    ArrayList merge(List first, List second, List third, List fourth);
}

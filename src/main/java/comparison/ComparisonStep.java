package comparison;

/** One step of a chain of comparisons: given two items and the previous step's result, gives this step's result. */
public interface ComparisonStep {
    Object compare(Object first, Object second, Object previous);
}

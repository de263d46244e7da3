package tuples;

/** Three values that can be replaced in place. */
public final class MutableTriple {
    public Object first;
    public Object second;
    public Object third;

    public MutableTriple(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}

package triple;

/** A camera request: the target, whether to animate, whether to zoom in. */
public final class Triple {
    public final Object first;
    public final boolean second;
    public final boolean third;

    public Triple(Object first, boolean second, boolean third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}

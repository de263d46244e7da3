package state;

/** Up to four values kept together; the two-value form leaves third and fourth null. */
public final class Quad {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public Quad(Object first, Object second, Object third, Object fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public Quad(Object first, Object second) {
        this(first, second, null, null);
    }
}

/*
 * Keeps three lists together as one value, storing the references as given without copying them.
 */
package model;

import java.util.List;

/** Three lists kept together. */
public final class ListTriple {
    public final List first;
    public final List second;
    public final List third;

    public ListTriple(List first, List second, List third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}

/*
 * Keeps three providers and a kind number, but get answers with the first provider's value alone;
 * get reads neither second, third nor kind.
 */
package combine;

import provider.ValueProvider;

/** A value made of three providers' values. */
public final class CombinedFactory implements ValueProvider {
    public final ValueProvider first;
    public final ValueProvider second;
    public final ValueProvider third;
    public final int kind;

    public CombinedFactory(ValueProvider first, ValueProvider second, ValueProvider third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // A null first fails the instanceof test, so get then answers null rather than throwing.
        return first instanceof ValueProvider ? ((ValueProvider) first).get() : first;
    }
}

/*
 * Returns the value of one of five inputs, the one chosen once by index at construction, asking
 * that input again on each get.
 */
package app.provider;

import app.inject.Provider;
import app.module.CoreModule;

/**
 * Chooses one of several inputs by index: 0 the first, 1 the second, and so on.
 */
public final class SwitchProvider implements Provider {
    public final Provider[] inputs;
    public final int index;

    public SwitchProvider(CoreModule module, Provider first, Provider second, Provider third, Provider fourth) {
        // The module is not used and the index is 0, so get always reads first, and the fifth slot
        // holds null.
        this(first, second, third, fourth, null, 0);
    }

    public SwitchProvider(Provider first, Provider second, Provider third, Provider fourth, Provider fifth, int index) {
        this.inputs = new Provider[] {first, second, third, fourth, fifth};
        this.index = index;
    }

    @Override
    public Object get() {
        return inputs[index].get();
    }
}

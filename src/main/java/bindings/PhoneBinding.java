/*
 * Gives the phone module's value: get() delegates to phoneModule when it is a ValueProvider and
 * returns phoneModule itself otherwise.
 */
package bindings;

import provider.ValueProvider;

/** A value of the phone module by kind. */
public final class PhoneBinding implements ValueProvider {
    public final Object phoneModule;
    public final int kind;

    public PhoneBinding(Object phoneModule, int kind) {
        this.phoneModule = phoneModule;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Nothing is cached, so each call asks the wrapped provider afresh.
        return phoneModule instanceof ValueProvider ? ((ValueProvider) phoneModule).get() : phoneModule;
    }
}

package bindings;

import provider.ValueProvider;

/** A value of the bubble status module made with another provider's. */
public final class StatusBinding implements ValueProvider {
    public final Object status;
    public final ValueProvider provider;
    public final int kind;

    public StatusBinding(Object status, ValueProvider provider, int kind) {
        this.status = status;
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return status instanceof ValueProvider ? ((ValueProvider) status).get() : status;
    }
}

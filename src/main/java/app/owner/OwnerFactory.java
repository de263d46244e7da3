/*
 * Defers a lookup into the parent component: each get asks the parent for the entry at the stored
 * index, so nothing is cached here.
 */
package app.owner;

import app.component.AppComponent;
import app.inject.Provider;

/**
 * Reaches entry `index` of the owning (parent) component (AppComponent.getEntry).
 */
public final class OwnerFactory implements Provider {
    public final AppComponent parent;
    public final int index;

    public OwnerFactory(AppComponent parent, int index) {
        this.parent = parent;
        this.index = index;
    }

    @Override
    public Object get() {
        return parent.getEntry(index);
    }
}

package app.sets;

import app.inject.Provider;

/**
 * The two provided sets of a child component.
 */
public final class SetProviders {
    public final Provider primarySets;
    public final Provider secondarySets;

    public SetProviders(Provider primarySets, Provider secondarySets) {
        this.primarySets = primarySets;
        this.secondarySets = secondarySets;
    }

    /**
     * Builds both sets ahead of their first use.
     */
    public void prepare() {
        primarySets.get();
        secondarySets.get();
    }
}

package service;

import java.util.function.Supplier;

/** Gives the current repository on each get(). */
public final class RepositoryHolder {
    public final Supplier repositoryProvider;

    public RepositoryHolder(Supplier repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }
}

package providers;

import repository.MethodRepository;

/** A top-up method's repository (GoPay, Dana). */
public final class RepositoryProvider {
    public final MethodRepository repository;

    public RepositoryProvider(MethodRepository repository) {
        this.repository = repository;
    }
}

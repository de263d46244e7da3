package usecase;

import app.core3.MtnHandler;

import repository.MethodRepository;

/** A top-up method's repository and, by kind, its account handler: 13 mobile money (12 card and 14 Zain Cash have none). */
public final class RepositoryUseCase {
    public final MethodRepository repository;
    public final int kind;
    public final Object value;

    public RepositoryUseCase(MethodRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
        this.value = kind == 13 ? new MtnHandler(repository) : null;
    }
}

package operations;

import app.core3.FawryHandler;
import app.core3.PixHandler;

import repository.MethodRepository;

/** A top-up method's repository and, by kind, its account handler: 3 Fawry, 4 PIX (2, Apple Pay, has none). */
public final class RepositoryOperation {
    public final MethodRepository repository;
    public final int kind;
    public final Object value;

    public RepositoryOperation(MethodRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
        this.value = kind == 3 ? new FawryHandler(repository) : kind == 4 ? new PixHandler(repository) : null;
    }
}

package data;

import env.AppContext;

/**
 * A store of one kind over the application context.
 */
public final class Repository {
    public final AppContext context;
    public final int kind;

    public Repository(AppContext context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}

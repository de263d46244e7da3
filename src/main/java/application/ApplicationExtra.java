package application;

/** Extra data of an application. */
public final class ApplicationExtra {
    public final Object payload;

    public ApplicationExtra(Object payload) {
        this.payload = payload;
    }
}

package feature;

/** Loads details of a resource from the database. */
public final class DetailsLoader {
    public final Object database;

    public DetailsLoader(Object database) {
        this.database = database;
    }
}

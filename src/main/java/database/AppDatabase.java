/*
 * Holds a single ItemDao; every itemDao() call returns that same instance.
 */
package database;

/** The app's database. */
public final class AppDatabase {
    private final ItemDao itemDao = new ItemDao();

    public final ItemDao itemDao() {
        return itemDao;
    }
}

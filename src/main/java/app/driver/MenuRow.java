package app.driver;

/**
 * One row of the side menu: the item, its detail text (or null), whether it has news the driver
 * has not seen, and whether the ladder hint shows on it.
 */
public final class MenuRow {
    public final MenuItem2 item;
    public final String detail;
    public final boolean isNew;
    public final boolean hint;

    public MenuRow(MenuItem2 item, String detail, boolean isNew, boolean hint) {
        this.item = item;
        this.detail = detail;
        this.isNew = isNew;
        this.hint = hint;
    }
}

package app.dates;

/** A card's expiry month (1-12) and full year. */
public final class MonthYear {
    public final int month;
    public final int year;

    public MonthYear(int month, int year) {
        this.month = month;
        this.year = year;
    }
}

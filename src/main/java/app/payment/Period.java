/*
 * Four period constants carrying integer codes 1 through 4; none is zero.
 */
package app.payment;

public enum Period {
    DAY(1),
    WEEK(2),
    MONTH(3),
    LAST_30_DAYS(4);

    public final int code;

    Period(int code) {
        this.code = code;
    }

}

package app.state;

/** What the amount entry (type 1) is told, by ordinal. */
public enum UnitActionType {
    SET_MODE,
    SET_CURRENCY,
    SET_AMOUNT
}

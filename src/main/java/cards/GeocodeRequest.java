/*
 * Fixed display data of one card row: its key, brand, last-digit and expiry texts, four state
 * flags, and whether a preferred primary exists. The constructor copies its nine arguments with no
 * check or derived value. The five booleans are passed by position, so their order must match.
 */
package cards;

import api.messages.CardBrand;

/** A card row of the account list: key, brand, "* 1234", "07/27", and its flags. */
public final class GeocodeRequest {
    public final String key;
    public final CardBrand brand;
    public final String lastDigits;
    public final String expiry;
    public final boolean notPreferred;
    public final boolean pending;
    public final boolean empty;
    public final boolean expired;
    public final boolean hasPreferredPrimary;

    public GeocodeRequest(String key, CardBrand brand, String lastDigits, String expiry, boolean notPreferred, boolean pending, boolean empty, boolean expired, boolean hasPreferredPrimary) {
        this.key = key;
        this.brand = brand;
        this.lastDigits = lastDigits;
        this.expiry = expiry;
        this.notPreferred = notPreferred;
        this.pending = pending;
        this.empty = empty;
        this.expired = expired;
        this.hasPreferredPrimary = hasPreferredPrimary;
    }
}

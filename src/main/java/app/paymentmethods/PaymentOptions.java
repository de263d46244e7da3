package app.paymentmethods;

import java.util.List;
import java.util.Map;

/** The payment options of one method, known by their key. */
public final class PaymentOptions {
    public final String key;
    /** The accounts of the options, and the accounts by type (each a map of id to account). */
    public List accounts;
    public Map accountsByType;
    /** The region the options are offered in (the top-up amount screen reads its balance there). */
    public String region;

    public PaymentOptions(String key) {
        this.key = key;
    }

    /** The ids of the accounts of the type (the criteria pick nothing further here); null when none. */
    public java.util.ArrayList accountsFor(app.types.AccountType type, Object criteria) {
        Map byId = accountsByType != null ? (Map) accountsByType.get(type) : null;
        return byId != null ? new java.util.ArrayList(byId.keySet()) : null;
    }
}

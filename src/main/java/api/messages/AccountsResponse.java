package api.messages;

import java.util.List;

/**
 * The driver's payment accounts; accounts is null when the reply carried none.
 */
public final class AccountsResponse {
    public List<PaymentAccount> accounts;
}

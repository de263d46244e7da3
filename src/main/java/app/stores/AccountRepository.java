/*
 * Loads the driver's payment accounts from the wallet/accounts endpoint into a map keyed by
 * AuthPermit, and answers lookups by id and type. Each load replaces the map's contents, and
 * before the first load succeeds accountFor finds nothing.
 */
package app.stores;

import app.entries.Account;
import app.entries.AccountEntry;
import app.payment.AuthPermit;
import app.types.AccountStatus;
import app.types.AccountType;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import java.util.LinkedHashMap;
import java.util.Map;

import network.ApiClient;

import org.json.JSONArray;
import org.json.JSONObject;

/** The driver's payment accounts as the app's server holds them (wallet/accounts), by id. */
public class AccountRepository {
    public final ApiClient api;
    public final Map<AuthPermit, AccountEntry> accounts = new LinkedHashMap<>();

    public AccountRepository(ApiClient api) {
        this.api = api;
    }

    public Completable load() {
        return api.get("wallet/accounts").doOnSuccess(body -> {
            JSONArray items = new JSONArray(body);
            // Cleared only after the body parses, so an unparsable body keeps the old entries; an
            // item that fails later leaves them partly replaced.
            accounts.clear();
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                // A missing status becomes ACTIVE, while an unknown type or status name makes
                // valueOf throw and fails the load.
                Account account = new Account(new AuthPermit(item.getLong("id")), AccountType.valueOf(item.getString("type")),
                        AccountStatus.valueOf(item.optString("status", "ACTIVE")));
                accounts.put(account.id, new AccountEntry(account));
            }
        }).ignoreElement();
    }

    /** The account of the given type with the id, if the driver holds one. */
    public Maybe<Account> accountFor(AuthPermit id, AccountType type) {
        AccountEntry entry = accounts.get(id);
        Account account = entry != null ? (Account) entry.account : null;
        // Empty when no entry has the id, or when its account has another type.
        return account != null && account.type == type ? Maybe.just(account) : Maybe.empty();
    }
}

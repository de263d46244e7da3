package accountmodel;

import items.ListItem;

/** An account in the account list, under the key of the accounts it groups with (same brand and digits). */
public final class AccountItem extends ListItem {
    public final Object value;

    public AccountItem(Account value) {
        this.value = value;
    }

    public String accountKey() {
        Account account = (Account) value;
        return account.brand + ":" + account.lastDigits;
    }
}

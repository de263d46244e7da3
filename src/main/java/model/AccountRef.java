package model;

/** A ledger account a transaction moves money from or to. */
public class AccountRef {
    public final String id;
    public final String name;

    public AccountRef(String id, String name) {
        this.id = id;
        this.name = name;
    }
}

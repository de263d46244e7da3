package app.accounts;

/** Where one kind of the driver's payment accounts is looked up (source: its store). */
public class AccountSource {
    public final Object source;

    public AccountSource(Object source) {
        this.source = source;
    }
}

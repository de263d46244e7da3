package app.account;

/** One account update: the session it carries. */
public class AccountUpdate {
    public final Object session;

    public AccountUpdate(Object session) {
        this.session = session;
    }
}

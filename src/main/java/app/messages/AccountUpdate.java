package app.messages;

/** A change of the driver's account, as the event bus delivers it. */
public final class AccountUpdate {
    public final Object payload;

    public AccountUpdate(Object payload) {
        this.payload = payload;
    }
}

package contacts;

/** A contact of the phone's address book. */
public final class Contact {
    private final String name;

    public Contact(String name) {
        this.name = name;
    }

    public String name() {
        return name;
    }
}

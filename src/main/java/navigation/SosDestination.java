package navigation;

import dialogs.Page;

import java.util.function.Supplier;

/** The SOS contact choice: the contacts to call from. */
public final class SosDestination implements Supplier<Object> {
    public final Navigator navigator;
    public final String first;
    public final String second;
    public final int kind;

    public SosDestination(Navigator navigator, String first, String second, int kind) {
        this.navigator = navigator;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new ContactChoice(first, second);
    }

    /** The page that lets the driver choose which contact to call. */
    public static final class ContactChoice implements Page {
        public final String first;
        public final String second;

        public ContactChoice(String first, String second) {
            this.first = first;
            this.second = second;
        }
    }
}

package app.mvp;

import app.driver.DetailScreen;
import app.host.ScreenHost;
import app.trip.Contact;
import app.trip.SearchMode;

import java.util.function.Supplier;

/**
 * Builds the screen a use case opens; kind 3: the detail of a contact picked in the phone search,
 * in the search mode it was picked in.
 */
public final class Invocation implements Supplier<Object> {
    public final Object useCase;
    public final Contact contact;
    public final SearchMode mode;
    public final int kind;

    public Invocation(Object useCase, Contact contact, SearchMode mode, int kind) {
        this.useCase = useCase;
        this.contact = contact;
        this.mode = mode;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new DetailScreen(((ScreenHost) useCase).context, new Object[] {contact, mode});
    }
}

package app.driver;

import app.commands.PhoneSearchCommand;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Shows what the phone search found: kind 2 the contacts found for the query, kind 1 the contact
 * chosen on the picked contact's screen.
 */
public final class SearchResultConsumer implements Consumer<Object> {
    public final PhoneSearchPresenter presenter;
    public final int kind;

    public SearchResultConsumer(PhoneSearchPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        presenter.dispatch(kind == 2 ? PhoneSearchCommand.SHOW_RESULTS : PhoneSearchCommand.SHOW_CONTACT, value);
    }
}

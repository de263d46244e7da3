/*
 * Binds a TextFieldItem to its row view and decides which items pass a filter, both reading the
 * state of one shared ScanPresenter. For image items it sets the title, the required hint and an
 * image state chosen from pending, stored value or empty. For text items it fills the input, its
 * error text, and its change and action handlers. Items of any other format are left unbound.
 */
package app.payment2;

import app.card.ListUtils;
import app.fields.ImageFieldHolder;
import app.fields.TextFieldHolder;
import app.fields.TextInput;
import app.images.ImageRef;
import app.list.ItemBinder;
import app.list.ScreenScope;
import app.payment.ContentFormat;
import app.presentation.FieldActionHandler;
import app.presentation.FieldChangeHandler;
import app.strings.StringsProvider;
import app.uris.UriParser;
import app.widgets.TextLabel;

import io.reactivex.rxjava3.functions.Predicate;

public final class FieldBinder implements ItemBinder, Predicate {

    /**
     * Supplies string resources and the flashEnabled flag, and receives the change and action
     * callbacks.
     */
    public final ScanPresenter presenter;

    public FieldBinder(ScanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void bind(Object obj, ScreenScope scope) {
        TextFieldItem item = (TextFieldItem) obj;
        // The scope must be an ImageFieldView for image items and a TextFieldView for text items;
        // a mismatch throws ClassCastException.
        FieldView view = (FieldView) scope;
        ScanPresenter presenter = this.presenter;
        // The getClass() call throws NullPointerException early if the presenter is null.
        presenter.getClass();

        StringsProvider stringsService = presenter.resources;
        if (item.type == ContentFormat.IMAGE) {
            ImageFieldHolder imageView = (ImageFieldHolder) (ImageFieldView) view;

            imageView.title.setTitle(item.title);
            TextLabel titleView = imageView.title;
            titleView.setEnabled(presenter.flashEnabled);

            imageView.hint.setTitle(stringsService.strings().fieldRequired());
            TextLabel hintView = imageView.hint;
            hintView.setVisible(item.showHint);

            // Pending takes priority and gives state 2. Otherwise a non-empty raw value gives an
            // image parsed from displayValue, and anything else gives state 1.
            ImageFieldState imageState = item.pending ? new ImageFieldState(2) :
                ListUtils.isNotEmpty(item.rawValue) ?
                    new ImageFieldState(ImageRef.of(UriParser.parse(item.displayValue))) :
                    new ImageFieldState(1);

            imageView.image.setValue(imageState);
        } else if (item.type == ContentFormat.TEXT) {
            TextFieldHolder textView = (TextFieldHolder) (TextFieldView) view;

            boolean flashEnabled = presenter.flashEnabled;
            boolean pending = item.pending;
            // The input is editable only when the item is not pending and the presenter flag is
            // on.
            boolean enabled = !pending && flashEnabled;
            textView.input.setEnabled(enabled);

            TextInput hintView = textView.input;
            hintView.setLabel(item.title);
            hintView.setValue(item.displayValue);
            // A missing required value outranks a pattern mismatch; when neither applies, null
            // clears the error.
            hintView.setError(item.showHint ? stringsService.strings().fieldRequired() : item.invalid ? stringsService.strings().fieldInvalid() : null);
            // A new change handler is attached on each bind, so a reused view reports to the item
            // it currently shows.
            hintView.onChange = new FieldChangeHandler(2, presenter, item);
            hintView.setAction(new FieldActionHandler(presenter, 8));
        }
    }

    @Override
    public boolean test(Object obj) {
        TextFieldItem item = (TextFieldItem) obj;
        ScanPresenter presenter = this.presenter;
        presenter.getClass();

        // Pending items never pass. Otherwise an item passes when the flag is on or its raw value
        // is non-empty; for example, not pending with the flag off and a raw value of "" gives
        // false.
        boolean result = item.pending ? false : presenter.flashEnabled || ListUtils.isNotEmpty(item.rawValue);
        return result;
    }
}

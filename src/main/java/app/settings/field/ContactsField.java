package app.settings.field;

import app.settings.ContactMode;
import app.settings.ContactsListener;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.function.Function;

import widgets.ViewModel;

/** The image picker of a settings screen: the mode it is asked for in, and the images it gives. */
public class ContactsField extends ToggleField {
    public final PublishSubject<Object> results = PublishSubject.create();
    public ContactsListener listener;
    /** A mode asked for while no listener was attached. */
    public ContactMode pendingMode;

    public ContactsField(ViewModel owner, Function finder) {
        super(owner, finder);
    }
}

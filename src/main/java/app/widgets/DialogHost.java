package app.widgets;

import app.dialogs.DialogSpec;
import app.dialogs.actions.DialogAction;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * Shows one dialog at a time. choose() picks a button: its action's event goes out on results; an
 * action that yields null only closes the dialog.
 */
public final class DialogHost {
    public final PublishSubject<Object> results = PublishSubject.create();
    public final Property current = new Property();

    public void show(DialogSpec spec) {
        current.post(spec);
    }

    public void choose(int button) {
        DialogAction action = ((DialogSpec) current.get()).actions.get(button);
        current.post(null);
        Object result = action.action.get();
        if (result != null) {
            results.onNext(result);
        }
    }
}

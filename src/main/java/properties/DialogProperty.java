package properties;

import android.app.Activity;

import dialogs.InputDialog;

import io.reactivex.rxjava3.subjects.PublishSubject;

/** The dialogs a screen shows; what they end with comes out of results as the screen's events. */
public class DialogProperty {
    public final PropertyModel model;
    public final PublishSubject<Object> results = PublishSubject.create();
    public InputDialog shown;

    public DialogProperty(PropertyModel model) {
        this.model = model;
    }

    public void show(InputDialog dialog) {
        shown = dialog;
        if (model.view instanceof Activity) {
            dialog.show((Activity) model.view, results);
        }
    }
}

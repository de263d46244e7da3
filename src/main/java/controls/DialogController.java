/*
 * Keeps at most one AlertDialog open, with up to three buttons, and emits on results the event
 * that a chosen action supplies. show first dismisses any open dialog. Without a context it only
 * records the spec and nothing appears. current holds the spec until a choice or a dismiss clears
 * it.
 */
package controls;

import android.app.AlertDialog;
import android.content.Context;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.List;

import dialogs.DialogAction;

import pickers.SelectionDialog;

/**
 * Shows one dialog at a time in the bound screen. A button's action supplies the event that goes
 * out on results; choosing closes the dialog.
 */
public class DialogController {
    public final PublishSubject<Object> results = PublishSubject.create();
    public Context context;
    public Object current;
    public AlertDialog shown;

    public void showSelection(SelectionDialog dialog) {
        show(dialog.title, dialog.text, dialog.actions, dialog);
    }

    public void show(String title, String message, List actions, Object spec) {
        // Dismissing first keeps a single dialog: the previous one closes and its reference is
        // dropped before the new one is built.
        dismiss();
        current = spec;
        if (context == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message);
        // Actions map by position: the first to the positive button, the second to the negative,
        // the third to the neutral; any beyond three get no button.
        if (!actions.isEmpty()) {
            DialogAction first = (DialogAction) actions.get(0);
            builder.setPositiveButton(first.button.text, (d, which) -> choose(first));
        }
        if (actions.size() > 1) {
            DialogAction second = (DialogAction) actions.get(1);
            builder.setNegativeButton(second.button.text, (d, which) -> choose(second));
        }
        if (actions.size() > 2) {
            DialogAction third = (DialogAction) actions.get(2);
            builder.setNeutralButton(third.button.text, (d, which) -> choose(third));
        }
        shown = builder.show();
    }

    public void choose(DialogAction action) {
        current = null;
        // The action's supplier gives the event; a null event sends nothing, so a button can
        // simply close the dialog.
        Object event = action.action.get();
        if (event != null) {
            results.onNext(event);
        }
    }

    public void dismiss() {
        current = null;
        if (shown != null) {
            shown.dismiss();
            shown = null;
        }
    }
}

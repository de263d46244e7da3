package app.properties;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import app.binding.LiveValue;
import app.dialog.ActionSheet;
import app.dialog.SelectionDialog;
import app.dialogs.actions.DialogAction;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * Shows one dialog at a time (an ActionSheet or a SelectionDialog). choose() presses a button: the
 * dialog closes and the event its action yields goes out on events (an action yielding null only
 * closes it). Bound to a screen, each dialog opens as an Android AlertDialog (a Picker with a field
 * to type its answer in).
 */
public class DialogHost {
    public final PublishSubject<Object> events = PublishSubject.create();
    public final LiveValue current = new LiveValue();
    public AlertDialog shown;

    public void show(Object dialog) {
        current.post(dialog);
    }

    public ActionSheet dialog() {
        return (ActionSheet) current.get();
    }

    public void choose(int button) {
        DialogAction action = dialog().actions.get(button);
        dismiss();
        Object result = action.action == null ? null : action.action.get();
        if (result != null) {
            events.onNext(result);
        }
    }

    /** Closes the dialog without a choice; a SelectionDialog's dismiss action still runs. */
    public void cancel() {
        ActionSheet sheet = dialog();
        dismiss();
        if (sheet instanceof SelectionDialog && ((SelectionDialog) sheet).dismissAction != null) {
            Object result = ((SelectionDialog) sheet).dismissAction.action.get();
            if (result != null) {
                events.onNext(result);
            }
        }
    }

    private void dismiss() {
        current.post(null);
    }

    public void attach(Context context) {
        current.bind(dialog -> {
            if (shown != null) {
                AlertDialog old = shown;
                shown = null;
                old.dismiss();
            }
            if (dialog != null) {
                shown = build(context, (ActionSheet) dialog);
                shown.show();
            }
        });
    }

    private AlertDialog build(Context context, ActionSheet sheet) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(sheet.title);
        int count = sheet.actions.size();
        if (count > 3) {
            String[] labels = new String[count];
            for (int i = 0; i < count; i++) {
                labels[i] = sheet.actions.get(i).button.text;
            }
            builder.setItems(labels, (d, which) -> choose(which));
        } else {
            builder.setMessage(sheet.message);
            int[] kinds = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL};
            for (int i = 0; i < count; i++) {
                int index = i;
                String label = sheet.actions.get(i).button.text;
                if (kinds[i] == DialogInterface.BUTTON_POSITIVE) {
                    builder.setPositiveButton(label, (d, which) -> choose(index));
                } else if (kinds[i] == DialogInterface.BUTTON_NEGATIVE) {
                    builder.setNegativeButton(label, (d, which) -> choose(index));
                } else {
                    builder.setNeutralButton(label, (d, which) -> choose(index));
                }
            }
        }
        if (sheet instanceof dialogs.Picker) {
            // The answer is typed into a field above the buttons.
            builder.setView(((dialogs.Picker) sheet).field = new android.widget.EditText(context));
        }
        AlertDialog dialog = builder.create();
        dialog.setOnCancelListener(d -> {
            if (shown == dialog) {
                shown = null;
                cancel();
            }
        });
        return dialog;
    }
}

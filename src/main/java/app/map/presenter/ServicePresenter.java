/*
 * Builds an AlertDialog for either a MessageDialog, with one button, or a DialogSpec, with a
 * button per action, and sets a vertical LinearLayout holding the buttons as the dialog's view.
 * shown holds the open dialog: a new showDialog dismisses it first, and a button click dismisses
 * and clears it before running its action and sending any non-null result on actions. Nothing is
 * shown while no view is bound.
 */
package app.map.presenter;

import android.app.AlertDialog;
import android.widget.Button;
import android.widget.LinearLayout;

import app.dialogs.DialogSpec;
import app.dialogs.actions.DialogAction;
import app.settings.field.ToggleField;
import app.ui.dialog.MessageDialog;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.function.Function;
import java.util.function.Supplier;

import widgets.ViewModel;

/**
 * Shows a screen's dialogs over its view, one at a time, each button as a row; a button's event
 * goes out on actions (a button whose event is null only closes the dialog).
 */
public class ServicePresenter extends ToggleField {
    public final PublishSubject<Object> actions = PublishSubject.create();
    public AlertDialog shown;

    public ServicePresenter(ViewModel owner, Function finder) {
        super(owner, finder);
    }

    public void showDialog(Object dialog) {
        if (view == null) {
            return;
        }
        if (shown != null) {
            shown.dismiss();
        }
        LinearLayout buttons = new LinearLayout(view.getContext());
        buttons.setOrientation(LinearLayout.VERTICAL);
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext()).setView(buttons);
        // Any dialog that is not a MessageDialog is cast to DialogSpec, so another type throws
        // ClassCastException.
        if (dialog instanceof MessageDialog) {
            MessageDialog message = (MessageDialog) dialog;
            builder.setTitle(message.title).setMessage(message.message);
            addButton(buttons, message.callback.text.text, message.callback.action);
        } else {
            DialogSpec spec = (DialogSpec) dialog;
            builder.setTitle(spec.title).setMessage(spec.message);
            for (DialogAction action : spec.actions) {
                addButton(buttons, action.button.text, action.action);
            }
        }
        // builder.show creates and displays the dialog in one call, and the result is kept so the
        // next dialog or a button click can dismiss it.
        shown = builder.show();
    }

    private void addButton(LinearLayout buttons, String text, Supplier action) {
        Button button = new Button(buttons.getContext());
        button.setText(text);
        // shown is dismissed and cleared before action.get runs, so a dialog opened by the action
        // or by an actions subscriber stays as the new shown and is not closed by this click.
        button.setOnClickListener(v -> {
            shown.dismiss();
            shown = null;
            Object event = action.get();
            if (event != null) {
                actions.onNext(event);
            }
        });
        buttons.addView(button);
    }
}

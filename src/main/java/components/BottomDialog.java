package components;

import android.app.Dialog;

import screens.DialogView;

/** A dialog shown from the bottom of the screen. */
public final class BottomDialog implements DialogView {
    public final Dialog dialog;

    public BottomDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void dismiss() {
        dialog.dismiss();
    }
}

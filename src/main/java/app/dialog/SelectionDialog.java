package app.dialog;

import app.dialogs.actions.DialogAction;

import java.util.List;

import kb.DrawableIcon;

/** A dialog with an icon; dismissAction runs when it is closed without a choice. */
public final class SelectionDialog extends ActionSheet {
    public final DrawableIcon icon;
    public final Object image;
    public final DialogAction dismissAction;

    public SelectionDialog(DrawableIcon icon, String title, String message, Object image, List actions, DialogAction dismissAction) {
        super(title, message, actions);
        this.icon = icon;
        this.image = image;
        this.dismissAction = dismissAction;
    }
}

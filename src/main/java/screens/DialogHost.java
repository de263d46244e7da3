package screens;

/** A view that shows its presenter's dialogs. */
public interface DialogHost {
    void showDialog(dialogs.DialogRequest request);
}

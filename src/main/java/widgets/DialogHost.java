package widgets;

import controls.DialogController;

/** The dialogs of a screen model. */
public class DialogHost extends DialogController {
}

package app.binding;

import app.properties.DialogHost;

/** The dialogs of a screen view model; their button events join the screen's view events. */
public class DialogSink extends DialogHost {
}

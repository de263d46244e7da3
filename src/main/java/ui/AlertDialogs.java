package ui;

import java.util.Collections;

import dialogs.DialogAction;

import widgets.DialogHost;

/** Shows a one-button alert in a screen's dialogs. */
public final class AlertDialogs {
    private AlertDialogs() {
    }

    public static void show(String title, String message, DialogAction action, DialogHost host) {
        host.show(title, message, Collections.singletonList(action), action);
    }
}

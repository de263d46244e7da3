package app.driver;

import dialogs.Page;

/** The page shown over the main screen while the device clock is off by more than 3 minutes. */
public final class WrongTimePage implements Page {
}

package app.driver;

import app.config.TlsConfig;
import app.coordinator.FilterState;
import app.coordinator.SelectionState;
import app.tuple.Triple;

/**
 * The screen of the driver's combined status: the session state with its selection and filter.
 */
public final class CombinedStatusScreen extends DriverScreen {
    /** The selection (first), the shown entries (second) and the filter (third). */
    public final Triple sources = new Triple(new SelectionState(), new java.util.ArrayList<>(), new FilterState());

    public CombinedStatusScreen(TlsConfig context) {
        super(context);
    }
}

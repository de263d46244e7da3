package overlay;

import app.core.AppContext;
import app.payment.ProfileRecord;

import styles.StyleDescriptor;

/** Another driver's marker on the map, in the online or busy style. */
public final class DriverOverlayEntry extends OverlayEntry {
    public final AppContext context;

    public DriverOverlayEntry(String styleName, ProfileRecord position, AppContext context) {
        super(new StyleDescriptor(styleName, null), position);
        this.context = context;
    }
}

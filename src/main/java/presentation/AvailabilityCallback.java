package presentation;

import app.presentation.HostActivity;
import app.update.flow.UpdateCoordinator;
import availability.AvailabilityCode;
import availability.ServicesAvailability;

/**
 * Hands the Play services check's result to the coordinator's host: carry on when available,
 * else the code of the error to show.
 */
public final class AvailabilityCallback {
    public final UpdateCoordinator owner;
    public final int kind;

    public AvailabilityCallback(UpdateCoordinator owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public void invoke(ServicesAvailability availability, AvailabilityCode code) {
        HostActivity host = (HostActivity) owner.holder;
        host.dispatch(new HostCommand(availability == ServicesAvailability.AVAILABLE ? 0 : code.code));
    }
}

/*
 * Gathers what the main screen's status panel works from: the server connection, the driver status
 * and availability repositories, and a scheduler. It keeps each one exactly as given at
 * construction.
 */
package interactors;

import connection.Connection;

import io.reactivex.rxjava3.core.Scheduler;

import repositories.AvailabilityRepository;
import repositories.DriverStatusRepository;

/** The main screen's status panel: server status updates, the driver's status and availability. */
public final class PanelInteractor {
    public final Connection connection;
    public final DriverStatusRepository statusRepository;
    public final AvailabilityRepository availability;
    public final Scheduler scheduler;

    /**
     * Holds the four references as passed; none is checked for null here.
     */
    public PanelInteractor(Connection connection, DriverStatusRepository statusRepository, AvailabilityRepository availability, Scheduler scheduler) {
        this.connection = connection;
        this.statusRepository = statusRepository;
        this.availability = availability;
        this.scheduler = scheduler;
    }
}

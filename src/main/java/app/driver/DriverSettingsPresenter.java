package app.driver;

import app.navigation.ScheduledJobs;

/** The driver's settings screen; its jobs controller opens the screens it leads to. */
public final class DriverSettingsPresenter {
    public final ScheduledJobs jobsController;

    public DriverSettingsPresenter(ScheduledJobs jobsController) {
        this.jobsController = jobsController;
    }
}

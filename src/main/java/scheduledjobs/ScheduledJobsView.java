package scheduledjobs;

/** The scheduled-jobs screen as its presenter sees it. */
public interface ScheduledJobsView {
}

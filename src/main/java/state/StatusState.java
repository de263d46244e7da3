package state;

/**
 * A screen's state of the status it shows.
 */
public class StatusState {
}

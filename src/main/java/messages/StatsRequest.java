package messages;

/** Asks the server for the driver's year stats. */
public final class StatsRequest {
}

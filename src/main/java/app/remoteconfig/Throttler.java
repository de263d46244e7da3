package app.remoteconfig;

/** Limits how often config is fetched. */
public class Throttler {
}

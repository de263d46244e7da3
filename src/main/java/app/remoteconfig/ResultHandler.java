package app.remoteconfig;

/** Handles fetch results. */
public class ResultHandler {
}

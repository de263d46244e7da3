package app.remoteconfig;

/** Fetch policy defaults. */
public class ArrangementDefaults {
}

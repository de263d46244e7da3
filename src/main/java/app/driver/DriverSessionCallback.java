/*
 * Holds one final boolean, set at construction; nothing else.
 */
package app.driver;

/** The documents screen's answer. */
public class DriverSessionCallback {
    public final boolean accepted;

    public DriverSessionCallback(boolean accepted) {
        this.accepted = accepted;
    }
}

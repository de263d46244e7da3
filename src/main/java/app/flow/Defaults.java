/*
 * Reads the pipeline buffer size once from app.flow.bufferSize: 128 when unset, never below 1.
 */
package app.flow;

/** Pipeline defaults. */
public final class Defaults {
    public static final int bufferSize = Math.max(1, Integer.getInteger("app.flow.bufferSize", 128));

    private Defaults() {
    }
}

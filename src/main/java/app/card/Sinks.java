/*
 * Holds one shared NullOutputStream of kind 0, created once when the class loads.
 */
package app.card;

public abstract class Sinks {
    public static final boolean flag = true;
    public static final NullOutputStream nullStream;

    static {
        NullOutputStream nullOutputStream = new NullOutputStream(0);
        nullStream = nullOutputStream;
    }
}

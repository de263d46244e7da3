// Stand-in for Firebase measurement's listener wrapper (an obfuscated library internal).
package measurement;

public class MeasurementListener {
    public final callbacks.EventCallback callback;

    public MeasurementListener(callbacks.EventCallback callback) {
        this.callback = callback;
    }
}

// Stand-in for Firebase measurement's queued registration (an obfuscated library internal).
package measurement;

public class RegisterListenerTask implements Runnable {
    private final MeasurementClient client;
    private final MeasurementListener listener;
    private final int kind;

    public RegisterListenerTask(MeasurementClient client, MeasurementListener listener, int kind) {
        this.client = client;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            if (client.h != null) client.h.registerOnMeasurementEventListener(listener);
        } catch (android.os.RemoteException e) {
            android.util.Log.w(client.a, e);
        }
    }
}

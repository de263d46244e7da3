// Stand-in for Firebase measurement's remote service (an obfuscated library internal).
package measurement;

public interface MeasurementService {
    void registerOnMeasurementEventListener(MeasurementListener listener) throws android.os.RemoteException;
}

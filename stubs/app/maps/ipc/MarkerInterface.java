// Stand-in for the maps renderer's remote marker interface.
package app.maps.ipc;

import android.os.IInterface;

public interface MarkerInterface extends IInterface {
}

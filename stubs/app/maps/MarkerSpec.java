// Stand-in for the maps library's marker options.
package app.maps;

import app.core.typed.TypedDelegate;

import com.google.android.gms.maps.model.LatLng;

public final class MarkerSpec {
    public boolean visible = true;
    public LatLng position;
    public boolean clusterable;
    public TypedDelegate icon;
    public float anchorU = 0.5f;
    public float anchorV = 1f;
    public float zIndex;
}

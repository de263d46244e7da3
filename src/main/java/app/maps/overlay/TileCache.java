package app.maps.overlay;

import com.google.android.gms.maps.model.TileProvider;

import java.util.Set;

/** The tiles of an overlay: the source that draws them and the entries kept so far. */
public class TileCache {
    public TileProvider source;
    public Set entries;
}

/*
 * Checks that TileOverlayHolder passes map overlays from one controller to the next and removes
 * them on release. The map helper builds a GoogleMap over a dynamic-proxy delegate. Its only
 * allowed call is addTileOverlay, which returns another proxy named overlay1, overlay2 and so on,
 * and that proxy logs each call with its first argument into calls. Setting a second controller
 * removes the first one's overlay. Releasing removes the second overlay, clears the owner and
 * calls the release callback once with the holder.
 */
package app.maps.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.TileOverlayOptions;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TileOverlayHolderTest {

    private final List<String> calls = new ArrayList<>();

    /** A map whose delegate records the calls made on the overlays it adds (no renderer here). */
    private GoogleMap map() throws Exception {
        // Takes the overlay delegate type from addTileOverlay's return type, so the inner proxy
        // implements whatever interface that method declares.
        Class<?> overlayDelegate = IGoogleMapDelegate.class.getMethod("addTileOverlay", TileOverlayOptions.class).getReturnType();
        // A one-element array lets the lambda increment the counter, since a captured local must
        // be effectively final.
        int[] added = {0};
        Object delegate = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {IGoogleMapDelegate.class}, (p, m, a) -> {
            if (!m.getName().equals("addTileOverlay")) {
                // Any other delegate call fails the test, so the holder must touch the map only
                // through addTileOverlay.
                throw new UnsupportedOperationException(m.getName());
            }
            String name = "overlay" + (++added[0]);
            return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {overlayDelegate}, (p2, m2, a2) -> {
                // Methods with no arguments get null for a2, which is why removal logs as plain
                // "remove".
                calls.add(name + "." + m2.getName() + (a2 == null ? "" : "(" + a2[0] + ")"));
                return null;
            });
        });
        return new GoogleMap((IGoogleMapDelegate) delegate);
    }

    @Test
    public void removesTheOldOverlayWhenANewOneIsSetAndOnRelease() throws Exception {
        TileOverlayController first = new TileOverlayController();
        first.map = map();
        TileOverlayController second = new TileOverlayController();
        // Both controllers share one map, so overlay numbers follow the order of addTileOverlay
        // calls.
        second.map = first.map;
        TileOverlayHolder holder = new TileOverlayHolder();
        holder.visible = true;
        List<Object> released = new ArrayList<>();
        holder.releaseCallback = released::add;

        holder.setTileOverlay(first);
        holder.setTileOverlay(second);
        // The first controller loses its overlay as soon as the second one is set. The expected
        // log shows overlay1 removed before any overlay2 call.
        assertNull(first.overlay);
        holder.release();

        assertEquals(List.of("overlay1.setVisible(false)", "overlay1.setVisible(true)", "overlay1.remove",
                "overlay2.setVisible(false)", "overlay2.setVisible(true)", "overlay2.remove"), calls);
        assertNull(second.overlay);
        assertNull(holder.overlayOwner);
        assertEquals(List.of(holder), released);
    }
}

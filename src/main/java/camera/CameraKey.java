/*
 * Key of CameraRegistry's bound cameras: the owner is compared by identity, and the camera set by
 * equals.
 */
package camera;

import adapter.CameraSetKey;

import androidx.lifecycle.LifecycleOwner;

import java.util.Objects;

/** Finds a bound camera: one lifecycle owner with one resolved camera set. */
public final class CameraKey {
    public final LifecycleOwner owner;
    public final CameraSetKey cameraSet;

    public CameraKey(LifecycleOwner owner, CameraSetKey cameraSet) {
        this.owner = owner;
        this.cameraSet = cameraSet;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CameraKey && ((CameraKey) o).owner == owner && ((CameraKey) o).cameraSet.equals(cameraSet);
    }

    @Override
    public int hashCode() {
        // Hashes the owner by identity to match the == test in equals, so equal keys always get
        // equal hashes.
        return Objects.hash(System.identityHashCode(owner), cameraSet);
    }
}

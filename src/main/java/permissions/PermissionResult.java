package permissions;

/** Outcome of a permission request. */
public final class PermissionResult {
    public final boolean granted;

    public PermissionResult(boolean granted) {
        this.granted = granted;
    }
}

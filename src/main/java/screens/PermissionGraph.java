/*
 * Holds the permission checker that PermissionComponent passes on to the permission screen.
 */
package screens;

/** The screen's object graph. */
public final class PermissionGraph {
    public final permissions.PermissionChecker permissionChecker;

    public PermissionGraph(permissions.PermissionChecker permissionChecker) {
        this.permissionChecker = permissionChecker;
    }
}

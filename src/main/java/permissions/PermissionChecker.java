package permissions;

/** Tells whether the permission is held now. */
public interface PermissionChecker {
    boolean check();
}

package screens;

/** A screen that asks for a permission. */
public final class PermissionScreen {
    public final screens.PermissionComponent component;

    public PermissionScreen(screens.PermissionComponent component) {
        this.component = component;
    }
}

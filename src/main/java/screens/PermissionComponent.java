/*
 * Holds a PermissionGraph, through which the screen's permission checker is reached.
 */
package screens;

/** The screen's component. */
public final class PermissionComponent {
    public final screens.PermissionGraph graph;

    public PermissionComponent(screens.PermissionGraph graph) {
        this.graph = graph;
    }
}

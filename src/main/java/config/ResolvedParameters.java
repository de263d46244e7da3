/*
 * Carries five values handed over together; the fields are final, but the list and map references
 * are stored as passed, not copied.
 */
package config;

/** Parameters resolved with their list and map. */
public final class ResolvedParameters {
    public final Object primary;
    public final Object secondary;
    public final java.util.List list;
    public final java.util.Map map;
    public final Object mode;

    public ResolvedParameters(Object primary, Object secondary, java.util.List list, java.util.Map map, Object mode) {
        this.primary = primary;
        this.secondary = secondary;
        this.list = list;
        this.map = map;
        this.mode = mode;
    }
}

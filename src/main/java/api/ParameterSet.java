/*
 * Bundles two untyped parameters with their options; all three are final and set once by the
 * constructor.
 */
package api;

/** Parameters: primary, secondary and options. */
public final class ParameterSet {
    public final Object primary;
    public final Object secondary;
    public final ParameterOptions options;

    public ParameterSet(Object primary, Object secondary, ParameterOptions options) {
        this.primary = primary;
        this.secondary = secondary;
        this.options = options;
    }
}

/*
 * Marker interface that adds nothing to BaseListener beyond its own type.
 */
package notify;

public interface Listener extends base.BaseListener {
}

/*
 * Marker interface that adds no members to the screen scope.
 */
package orderdetails;

import scopes.ScreenScope;

public interface OrderDetailsContract extends ScreenScope {
}

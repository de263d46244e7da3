/*
 * Empty interface marking the order details screen within the screen scope.
 */
package orderdetails;

import scopes.ScreenScope;

public interface OrderDetailsScreen extends ScreenScope {
}

/*
 * Empty interface that adds nothing to the screen listener it extends.
 */
package orderdetails;

import presenter.ScreenListener;

public interface OrderDetailsView extends ScreenListener {
}

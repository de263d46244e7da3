/*
 * Marker view type for transaction item rows, adding nothing to BindableView.
 */
package history;

import list.BindableView;

public interface ItemView extends BindableView {
}

/*
 * Keeps products in descending order of the key read by IndexedAccessor 23, inserting each one at
 * its binary-search position instead of appending it.
 */
package app.driver;

import app.ui.accessors.IndexedAccessor;
import catalog.Product;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public final class ReverseSortedList extends ArrayList {

	@Override
	public final boolean add(Object item) {
		Product product = (Product) item;
		int index = Collections.binarySearch(this, product,
				Collections.reverseOrder(Comparator.comparing(new IndexedAccessor(23))));
		// A miss returns minus the insertion point minus one, so -3 becomes index 2.
		if (index < 0)
			index = -index - 1;
		add(index, product);
		return true;
	}

}

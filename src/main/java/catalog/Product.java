package catalog;

import holder.Holder;

/** A catalog product; its value is the key app.driver.ReverseSortedList keeps it ordered by. */
public class Product extends Holder {
    public Product(Comparable value) {
        this.value = value;
    }
}

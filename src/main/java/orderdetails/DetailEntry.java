package orderdetails;

/** One row of the order's fare details: its label and its value. */
public final class DetailEntry {
    public final String label;
    public final String value;

    public DetailEntry(String label, String value) {
        this.label = label;
        this.value = value;
    }

    @Override
    public String toString() {
        return value == null || value.isEmpty() ? label : label + ": " + value;
    }
}

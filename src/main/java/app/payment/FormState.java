package app.payment;

/**
 * Identifier of a form-like record (here: a chat). Compared by value, so it can key maps and be
 * written to storage as its text.
 */
public final class FormState {
    public final String value;

    public FormState(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FormState && ((FormState) o).value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}

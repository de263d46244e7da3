package app.payment;

/**
 * The id message used as a key: two with the same id are equal.
 */
public class FormState {
    public long id;

    public FormState() {
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof FormState && ((FormState) obj).id == id;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id);
    }
}

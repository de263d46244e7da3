package conditions;

/**
 * A condition over a value; it is tested against its own value.
 */
public abstract class Condition {
    public Object value;

    public abstract boolean matches(Object value);
}

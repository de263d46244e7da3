package containers;

/** Holds one value. */
public class ValueContainer {
    public Object value;
}

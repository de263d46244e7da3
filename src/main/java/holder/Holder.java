package holder;

/** The shared object that Instances.INSTANCE holds, and the base of what holds a value (catalog.Product). */
public class Holder {
    public Object value;
}
